package config;

/**
 * Settings holder the NSE purchase screen declares (its helper field); the screen reads nothing
 * from it.
 */
public final class AppConfig {
}
