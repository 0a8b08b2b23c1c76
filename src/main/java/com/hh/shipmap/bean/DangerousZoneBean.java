/*
 * Holds a message with three labelled parts, top, left and right, each of which has a color, a
 * name and a count. Every field has a setter, so a caller can build or update the whole object in
 * code rather than only receiving it from parsing. A part that was never set stays null, so a
 * reader checks each one before using its color or count.
 */
package com.hh.shipmap.bean;

/**
 * Read by HomeFragment, NaviToastPop, HomePagePresenter.
 */
public class DangerousZoneBean {
    private String msg;
    private TopBean top;
    private LeftBean left;
    private RightBean right;

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public TopBean getTop() {
        return top;
    }

    public void setTop(TopBean top) {
        this.top = top;
    }

    public LeftBean getLeft() {
        return left;
    }

    public void setLeft(LeftBean left) {
        this.left = left;
    }

    public RightBean getRight() {
        return right;
    }

    public void setRight(RightBean right) {
        this.right = right;
    }

    /**
     * LeftBean, RightBean and TopBean carry the same three fields as separate classes, so code
     * that handles all three repeats the same reads for each.
     */
    public static class LeftBean {
        private String name;
        /**
         * color is a string, not a parsed color int, so any conversion of it is left to the
         * reader.
         */
        private String color;
        /**
         * count is an int and reads 0 when it is not set.
         */
        private int count;

        public void setName(String name) {
            this.name = name;
        }

        public String getColor() {
            return color;
        }

        public void setColor(String color) {
            this.color = color;
        }

        public int getCount() {
            return count;
        }

        public void setCount(int count) {
            this.count = count;
        }
    }

    /**
     * Its fields match LeftBean, but the declaration order differs, which has no effect on the
     * values.
     */
    public static class RightBean {
        private String color;
        private String name;
        private int count;

        public String getColor() {
            return color;
        }

        public void setColor(String color) {
            this.color = color;
        }

        public void setName(String name) {
            this.name = name;
        }

        public int getCount() {
            return count;
        }

        public void setCount(int count) {
            this.count = count;
        }
    }

    public static class TopBean {
        private String color;
        private String name;
        private int count;

        public String getColor() {
            return color;
        }

        public void setColor(String color) {
            this.color = color;
        }

        public void setName(String name) {
            this.name = name;
        }

        public int getCount() {
            return count;
        }

        public void setCount(int count) {
            this.count = count;
        }
    }
}
