/*
 * Holds the first three values of a sensor event and gives their Euclidean length. fromEvent
 * clones the values array before reading it, so the reading is independent of the event's array.
 */
package sensor;

import android.hardware.SensorEvent;

import java.util.Locale;

public class SensorReading {
        public float x;
        public float y;
        public float z;

        public SensorReading(float x, float y, float z) {
            this.x = x;
            this.y = y;
            this.z = z;
        }

        public static SensorReading fromEvent(SensorEvent sensorEvent) {
            float[] fArr = (float[]) sensorEvent.values.clone();
            return new SensorReading(fArr[0], fArr[1], fArr[2]);
        }

        @Override
        public String toString() {
            // Uses the default locale, so the decimal separator can differ between devices.
            return String.format(Locale.getDefault(),
                    "x:%.4f, y:%.4f, z:%.4f, intensity(Math.sqrt(x * x + y * y + z * z)): %.4f", Float.valueOf(this.x), Float.valueOf(this.y), Float.valueOf(this.z), Double.valueOf(getMagnitude()));
        }

        /**
         * For (3, 4, 0) the length is sqrt(9 + 16 + 0) = 5.0.
         */
        public double getMagnitude() {
            float f = this.x;
            float f2 = this.y;
            float f3 = this.z;
            return Math.sqrt((f * f) + (f2 * f2) + (f3 * f3));
        }
    }
