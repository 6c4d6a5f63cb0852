package app.data.descriptor;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

/**
 * Defines the name and properties of a field.
 */
public final class FieldDescriptor {

    /**
     * Mutable accumulator for a descriptor. The property map is created only on the first put, so
     * a builder that never receives a property builds with an empty map.
     */
    public static final class Builder {

        public final String name;
        public HashMap<Class<?>, Object> properties = null;

        public Builder(String name) {
            this.name = name;
        }

        /**
         * Adds a property to the descriptor.
         *
         * @param property The property
         */
        public final void putProperty(com.google.firebase.encoders.proto.Protobuf property) {
            // A null map is how build() tells that no property was added.
            if (properties == null) {
                properties = new HashMap<>();
            }
            // The key is always Protobuf.class, so a second call replaces the property stored by the
            // first.
            properties.put(com.google.firebase.encoders.proto.Protobuf.class, property);
        }

        public final FieldDescriptor build() {
            // Copies the map and wraps the copy as unmodifiable, so later puts on this builder do
            // not change descriptors already built.
            return new FieldDescriptor(
                    name,
                    properties == null
                            ? Collections.emptyMap()
                            : Collections.unmodifiableMap(new HashMap<>(properties))
            );
        }
    }

    public final String name;
    public final Map<Class<?>, Object> properties;

    @Override
    public final String toString() {
        return "FieldDescriptor{" +
                "name=" + name +
                ", properties=" + properties.values() +
                "}";
    }

    public FieldDescriptor(String name, Map<Class<?>, Object> properties) {
        this.name = name;
        // The map is stored as given, with no copy.
        this.properties = properties;
    }

    /**
     * Helper method to create a descriptor with no properties
     *
     * @param name Name of the field
     * @return A descriptor with the field name and no properties.
     */
    public static FieldDescriptor of(String name) {
        return new FieldDescriptor(name, Collections.emptyMap());
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof FieldDescriptor)) {
            return false;
        }
        FieldDescriptor other = (FieldDescriptor) obj;
        // Equality is by name and property map; a null name fails here with a
        // NullPointerException.
        return name.equals(other.name)
                && properties.equals(other.properties);
    }

    @Override
    public final int hashCode() {
        int result = name.hashCode();
        // Combines the same two fields equals() compares, so equal descriptors hash alike.
        result = 31 * result + properties.hashCode();
        return result;
    }
}
