/*
 * Formats a fraction as percent text and supplies a sample label.
 */
package ui.percent;

public interface PercentFormat {

    String formatPercent(float f);

    String sampleLabel();
}
