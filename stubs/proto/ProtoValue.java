// Stand-in for Firestore's protobuf Value: a typed value.
package proto;

import java.util.List;
import java.util.Map;

public class ProtoValue {
    public int typeOrder;
    public Object value;

    /**
     * Getters cast value, so a wrong or unset type throws here; protobuf's oneof getters return
     * the type's default instead.
     */
    public boolean booleanValue() {
        return (Boolean) value;
    }

    public boolean hasIntegerValue() {
        return value instanceof Long;
    }

    public long integerValue() {
        return (Long) value;
    }

    public double doubleValue() {
        return ((Number) value).doubleValue();
    }

    public Timestamp timestampValue() {
        return (Timestamp) value;
    }

    public String stringValue() {
        return (String) value;
    }

    public byte[] bytesValue() {
        return (byte[]) value;
    }

    public String referenceValue() {
        return (String) value;
    }

    public GeoPoint geoPointValue() {
        return (GeoPoint) value;
    }

    public ArrayValue arrayValue() {
        return (ArrayValue) value;
    }

    public MapValue mapValue() {
        return (MapValue) value;
    }

    /**
     * Returns the Integer typeOrder, not protobuf's ValueTypeCase enum.
     */
    public Object valueTypeCase() {
        return typeOrder;
    }

    /** Seconds and nanoseconds. */
    public static class Timestamp {
        public long seconds;
        public int nanos;

        public long x() {
            return seconds;
        }

        public int w() {
            return nanos;
        }
    }

    public static class GeoPoint {
        private double latitude, longitude;

        public double latitude() {
            return latitude;
        }

        public double longitude() {
            return longitude;
        }
    }

    public static class ArrayValue {
        private List<ProtoValue> values;

        public int count() {
            return values.size();
        }

        public List<ProtoValue> values() {
            return values;
        }
    }

    public static class MapValue {
        private Map<String, ProtoValue> fields;

        public Map<String, ProtoValue> fields() {
            return fields;
        }
    }
}
