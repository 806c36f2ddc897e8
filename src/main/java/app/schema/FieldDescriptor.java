/*
 * Describes a named field together with the annotations attached to it, which are looked up by
 * annotation type. A Builder collects annotations into a mutable map, and build() freezes a copy,
 * so a descriptor does not change when its builder is reused. of() makes a descriptor with no
 * annotations. Equality and hashing cover both the name and the annotation map.
 */
package app.schema;

import java.lang.annotation.Annotation;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

public final class FieldDescriptor {
    public final String name;
    public final Map properties;

    public static final class Builder {
        public final String name;
        /**
         * Created lazily by the first addAnnotation; null means no annotation has been added yet.
         */
        public Map properties = null;

        public Builder(String name) {
            this.name = name;
        }

        public FieldDescriptor build() {
            // Copying before wrapping keeps later addAnnotation calls on this builder out of
            // descriptors already built.
            Map properties = this.properties == null ? Collections.EMPTY_MAP : Collections.unmodifiableMap(new HashMap(this.properties));
            return new FieldDescriptor(this.name, properties);
        }

        public Builder addAnnotation(Annotation annotation) {
            if (this.properties == null) {
                this.properties = new HashMap();
            }
            // The map is keyed by annotation type, so adding a second annotation of the same type
            // replaces the first.
            this.properties.put(annotation.annotationType(), annotation);
            return this;
        }
    }

    public FieldDescriptor(String name, Map properties) {
        this.name = name;
        this.properties = properties;
    }

    public static Builder builder(String name) {
        return new Builder(name);
    }

    public static FieldDescriptor of(String name) {
        return new FieldDescriptor(name, Collections.EMPTY_MAP);
    }

    public String getName() {
        return this.name;
    }

    public Annotation getAnnotation(Class annotation) {
        // Returns null when no annotation of that type was added.
        return (Annotation) this.properties.get(annotation);
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof FieldDescriptor)) {
            return false;
        }
        FieldDescriptor that = (FieldDescriptor) o;
        return this.name.equals(that.name) && this.properties.equals(that.properties);
    }

    @Override
    public int hashCode() {
        return (this.name.hashCode() * 31) + this.properties.hashCode();
    }

    @Override
    public String toString() {
        return "FieldDescriptor{name=" + this.name + ", properties=" + this.properties.values() + "}";
    }
}
