/*
 * Holds three int counters that each start at zero. They are read and written only through plain
 * getters and setters, with no bounds or checks.
 */
package com.sydetec.droid.maudit.screens;

class Counters {

    int first = 0;
    int second = 0;
    int third = 0;

    public int getFirst() {
        return first;
    }

    public void setFirst(int first) {
        this.first = first;
    }

    public int getSecond() {
        return second;
    }

    public void setSecond(int second) {
        this.second = second;
    }

    public int getThird() {
        return third;
    }

    public void setThird(int third) {
        this.third = third;
    }
}
