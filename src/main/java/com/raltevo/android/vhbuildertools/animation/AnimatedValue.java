package com.raltevo.android.vhbuildertools.animation;

/**
 * The state of a page-indicator transition at one animation frame. Each drawer reads the value
 * type that matches its animation.
 */
public abstract class AnimatedValue {

    /** Colors of the dot being left (current) and the dot being entered (next). */
    public static class FillValue extends AnimatedValue {
        private final int currentColor;
        private final int nextColor;

        public FillValue(int currentColor, int nextColor) {
            this.currentColor = currentColor;
            this.nextColor = nextColor;
        }

        public int getCurrentColor() {
            return currentColor;
        }

        public int getNextColor() {
            return nextColor;
        }
    }

    /** Colors and radii of the dot being left and the dot being entered. */
    public static class ScaleValue extends FillValue {
        private final float currentRadius;
        private final float nextRadius;

        public ScaleValue(int currentColor, int nextColor, float currentRadius, float nextRadius) {
            super(currentColor, nextColor);
            this.currentRadius = currentRadius;
            this.nextRadius = nextRadius;
        }

        public float getCurrentRadius() {
            return currentRadius;
        }

        public float getNextRadius() {
            return nextRadius;
        }
    }

    /** The X of the selected dot while it travels from the current to the next position. */
    public static class WormValue extends AnimatedValue {
        private final float coordinateX;

        public WormValue(float coordinateX) {
            this.coordinateX = coordinateX;
        }

        public float getCoordinateX() {
            return coordinateX;
        }
    }
}
