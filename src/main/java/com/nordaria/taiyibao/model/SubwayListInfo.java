/*
 * Holds a city's metro network as lines, each with its own station list, plus a latestTime string
 * from the response. The data only nests: SubwayListInfo owns the list of lines, and each
 * LineWithStationListBean owns its StationsBean list. No method here sorts, filters or converts
 * anything. Both nested types implement Serializable, so a line and its stations can be written
 * whole with Java serialization, provided the list objects and the metroLineComment value held at
 * run time are serializable too.
 */
package com.nordaria.taiyibao.model;

import java.io.Serializable;
import java.util.List;

public class SubwayListInfo extends ErrorResponse {

    /**
     * Kept as raw text; nothing here parses or compares it.
     */
    private String latestTime;
    /**
     * Null when never set; the getter returns this same list reference, so changes made through it
     * affect this object.
     */
    private List<LineWithStationListBean> lineWithStationList;

    public String getLatestTime() {
        return latestTime;
    }

    public List<LineWithStationListBean> getLineWithStationList() {
        return lineWithStationList;
    }

    public void setLatestTime(String latestTime) {
        this.latestTime = latestTime;
    }

    public void setLineWithStationList(List<LineWithStationListBean> lineWithStationList) {
        this.lineWithStationList = lineWithStationList;
    }

    public static class LineWithStationListBean implements Serializable {

        /**
         * Typed Object, unlike the station-level comment, which is a String.
         */
        private Object metroLineComment;
        /**
         * Primitive ids read 0 when the response leaves them out.
         */
        private int metroLineCityId;
        private String metroLineName;
        private String metroLineCreateTime;
        private String metroLineUpdateTime;
        private int metroLineId;
        /**
         * Stations stay in the order received; this class does no reordering.
         */
        private List<StationsBean> stations;

        public Object getMetroLineComment() {
            return metroLineComment;
        }

        public int getMetroLineCityId() {
            return metroLineCityId;
        }

        public String getMetroLineName() {
            return metroLineName;
        }

        public String getMetroLineCreateTime() {
            return metroLineCreateTime;
        }

        public String getMetroLineUpdateTime() {
            return metroLineUpdateTime;
        }

        public int getMetroLineId() {
            return metroLineId;
        }

        public List<StationsBean> getStations() {
            return stations;
        }

        public void setMetroLineComment(Object metroLineComment) {
            this.metroLineComment = metroLineComment;
        }

        public void setMetroLineCityId(int metroLineCityId) {
            this.metroLineCityId = metroLineCityId;
        }

        public void setMetroLineName(String metroLineName) {
            this.metroLineName = metroLineName;
        }

        public void setMetroLineCreateTime(String metroLineCreateTime) {
            this.metroLineCreateTime = metroLineCreateTime;
        }

        public void setMetroLineUpdateTime(String metroLineUpdateTime) {
            this.metroLineUpdateTime = metroLineUpdateTime;
        }

        public void setMetroLineId(int metroLineId) {
            this.metroLineId = metroLineId;
        }

        public void setStations(List<StationsBean> stations) {
            this.stations = stations;
        }

        /**
         * Static nested inside the line bean, so code outside names it
         * LineWithStationListBean.StationsBean.
         */
        public static class StationsBean implements Serializable {

            private String metroStationName;
            /**
             * Position within the line, stored only; the stations list is not sorted by this value
             * here.
             */
            private int metroStationOrderInLine;
            private String metroStationComment;
            /**
             * Coordinates are stored as strings, so callers must parse them to numbers and handle
             * empty or malformed text themselves.
             */
            private String metroStationLongitude;
            private String metroStationLatitude;
            private String metroStationCreateTime;
            private String metroStationUpdateTime;
            /**
             * Line id stored on each station; nothing here checks that it equals the owning line's
             * metroLineId.
             */
            private int metroStationLineId;
            private int metroStationId;

            public String getMetroStationName() {
                return metroStationName;
            }

            public int getMetroStationOrderInLine() {
                return metroStationOrderInLine;
            }

            public String getMetroStationComment() {
                return metroStationComment;
            }

            public String getMetroStationLongitude() {
                return metroStationLongitude;
            }

            public String getMetroStationLatitude() {
                return metroStationLatitude;
            }

            public String getMetroStationCreateTime() {
                return metroStationCreateTime;
            }

            public String getMetroStationUpdateTime() {
                return metroStationUpdateTime;
            }

            public int getMetroStationLineId() {
                return metroStationLineId;
            }

            public int getMetroStationId() {
                return metroStationId;
            }

            public void setMetroStationName(String metroStationName) {
                this.metroStationName = metroStationName;
            }

            public void setMetroStationOrderInLine(int metroStationOrderInLine) {
                this.metroStationOrderInLine = metroStationOrderInLine;
            }

            public void setMetroStationComment(String metroStationComment) {
                this.metroStationComment = metroStationComment;
            }

            public void setMetroStationLongitude(String metroStationLongitude) {
                this.metroStationLongitude = metroStationLongitude;
            }

            public void setMetroStationLatitude(String metroStationLatitude) {
                this.metroStationLatitude = metroStationLatitude;
            }

            public void setMetroStationCreateTime(String metroStationCreateTime) {
                this.metroStationCreateTime = metroStationCreateTime;
            }

            public void setMetroStationUpdateTime(String metroStationUpdateTime) {
                this.metroStationUpdateTime = metroStationUpdateTime;
            }

            public void setMetroStationLineId(int metroStationLineId) {
                this.metroStationLineId = metroStationLineId;
            }

            public void setMetroStationId(int metroStationId) {
                this.metroStationId = metroStationId;
            }
        }
    }
}
