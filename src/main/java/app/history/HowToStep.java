/*
 * Plain data for one how-to row; imageRes 0 leaves the image hidden.
 */
package app.history;

public class HowToStep {
    public String title;
    public String description;
    public int imageRes = 0;
}
