package com.example.traceranking;

/**
 * Keeps the index of the statistics page a screen shows (0 to 6, as StatisticsPageActivity's
 * titles number them); the screen updates it when the page changes.
 */
public class StatisticsDelegate {
    private int selected;

    public StatisticsDelegate(int selected) {
        this.selected = selected;
    }

    public void setSelected(int selected) {
        this.selected = selected;
    }
}
