package model;

/**
 * Which scroll depths of the home list have been reported.
 */
public class ScrollDepthRecord {
    public boolean reached25;
    public boolean reached50;
    public boolean reached75;
    public boolean reached100;
}
