// Stand-in for Firestore's protobuf Value: a typed value.
package proto;

import java.util.List;
import java.util.Map;

public class ProtoValue {
    public final int typeOrder;
    public final Object value;

    public ProtoValue(int typeOrder, Object value) {
        this.typeOrder = typeOrder;
        this.value = value;
    }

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

    public Object valueTypeCase() {
        return typeOrder;
    }

    /** Seconds and nanoseconds. */
    public static class Timestamp {
        public final long seconds;
        public final int nanos;

        public Timestamp(long seconds, int nanos) {
            this.seconds = seconds;
            this.nanos = nanos;
        }

        public long x() {
            return seconds;
        }

        public int w() {
            return nanos;
        }
    }

    public static class GeoPoint {
        private final double latitude, longitude;

        public GeoPoint(double latitude, double longitude) {
            this.latitude = latitude;
            this.longitude = longitude;
        }

        public double latitude() {
            return latitude;
        }

        public double longitude() {
            return longitude;
        }
    }

    public static class ArrayValue {
        private final List<ProtoValue> values;

        public ArrayValue(List<ProtoValue> values) {
            this.values = values;
        }

        public int count() {
            return values.size();
        }

        public List<ProtoValue> values() {
            return values;
        }
    }

    public static class MapValue {
        private final Map<String, ProtoValue> fields;

        public MapValue(Map<String, ProtoValue> fields) {
            this.fields = fields;
        }

        public Map<String, ProtoValue> fields() {
            return fields;
        }
    }
}
