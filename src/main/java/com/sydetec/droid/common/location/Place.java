package com.sydetec.droid.common.location;

/**
 * Mutable holder whose fields are boxed and may be null. Unboxing an unset latitude or longitude,
 * as in showPlace, throws.
 */
public class Place {

        private Double latitude;
        private Double longitude;
        private String name;
        private String address;
        private Long time;

        public Double getLatitude() {
                return latitude;
        }

        public void setLatitude(Double latitude) {
                this.latitude = latitude;
        }


        public void setName(String name) {
                this.name = name;
        }

        public Double getLongitude() {
                return longitude;
        }

        public void setLongitude(Double longitude) {
                this.longitude = longitude;
        }

        public String getName() {
                return name;
        }
        public String getAddress() {
                return address;
        }

        public Long getTime() {
                return time;
        }

        /**
         * Null fields print as "null", and every entry, including the last, ends with a comma.
         */
        @Override
        public String toString() {
                StringBuffer objSb = new StringBuffer();
                objSb.append(" latitude:" + getLatitude() + ",");
                objSb.append(" longitude:" + getLongitude() + ",");
                objSb.append(" name:" + getName() + ",");
                objSb.append(" address:" + getAddress() + ",");
                objSb.append(" time:" + getTime() + ",");
                return objSb.toString();
        }

}
