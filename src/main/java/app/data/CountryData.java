package app.data;

/**
 * Countries the FATCA forms offer before the server's list arrives: names and their codes (as
 * place-of-birth / country codes), index for index.
 */
public final class CountryData {
    public static final String[] countryNames = {"India", "Afghanistan", "Australia", "Bahrain", "Bangladesh",
            "Bhutan", "Canada", "China", "France", "Germany", "Hong Kong", "Indonesia", "Italy", "Japan", "Kenya",
            "Kuwait", "Malaysia", "Maldives", "Mauritius", "Myanmar", "Nepal", "Netherlands", "New Zealand", "Oman",
            "Pakistan", "Qatar", "Saudi Arabia", "Singapore", "South Africa", "Sri Lanka", "Switzerland",
            "Thailand", "United Arab Emirates", "United Kingdom", "United States of America"};
    public static final String[] placeOfBirthCodes = {"IN", "AF", "AU", "BH", "BD", "BT", "CA", "CN", "FR", "DE",
            "HK", "ID", "IT", "JP", "KE", "KW", "MY", "MV", "MU", "MM", "NP", "NL", "NZ", "OM", "PK", "QA", "SA",
            "SG", "ZA", "LK", "CH", "TH", "AE", "GB", "US"};

    private CountryData() {
    }
}
