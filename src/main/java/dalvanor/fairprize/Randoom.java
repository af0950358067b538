/*
 * Holds one list row's icon resource id and title text for RandoomAdapter.
 */
package dalvanor.fairprize;

public class Randoom {

    public int icon;
    public String title;

    public Randoom(int icon, String title) {
        super();
        this.icon = icon;
        this.title = title;
    }

    public Randoom(level1 game1, int listview_item_row, Randoom[] randoom_datos) {
    }

}
