/*
 * Pairs a display label with a query value of any type.
 */
package unnamed;

/**
 * One value of a filter list: the label shown and the value the query reads.
 */
public class FilterItem {
    public String name;
    public Object value;

    public FilterItem(String name, Object value) {
        this.name = name;
        this.value = value;
    }

    /**
     * Returns only the label, which ArrayAdapter uses as each row's text.
     */
    @Override
    public String toString() {
        return name;
    }
}
