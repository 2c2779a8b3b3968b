/*
 * Holds one mutable link string given at construction.
 */
package app.linkcopy;

public class LinkHolder {
    public String link;

    public LinkHolder(String link) {
        this.link = link;
    }
}
