package dalvanor.fairprize;

/**
 * Define un contenido. Proporciona una lista de images.
 */
public class Coche {

    /**
     * Fixed table of six entries. getItem searches it in this order.
     */
    public static Coche[] ITEMS = {

            new Coche("Level1", R.drawable.level1),

            new Coche("Level2", R.drawable.level2),

            new Coche("Level3", R.drawable.level3),

            new Coche("Level4", R.drawable.level4),

            new Coche("Level5", R.drawable.level5),

            new Coche("Level6", R.drawable.level6),

    };

    private String nombre;

    private int idDrawable;

    /**
     * Constructor.
     *
     * @param nombre     the nombre
     * @param idDrawable the id drawable
     */
    public Coche(String nombre, int idDrawable){

        this.nombre = nombre;

        this.idDrawable = idDrawable;
    }

    /**
     * Gets the nombre.
     *
     * @return the nombre
     */
    public String getNombre() {

        return nombre;

    }

    /**
     * Gets the id drawable.
     *
     * @return the id drawable
     */
    public int getIdDrawable() {

        return idDrawable;
    }

    /**
     * Gets the id.
     *
     * @return the id
     */
    public int getId(){

        // The id is the hash of the name, so entries with equal names share an id.
        return nombre.hashCode();
    }

    /**
     * Gets the item.
     *
     * @param id the id
     * @return the item
     */
    public static Coche getItem(int id){

        for (Coche coche : ITEMS)

            if (coche.getId() == id) return coche;

        // Returned when no entry's name hashes to the given id.
        return null;

    }

}
