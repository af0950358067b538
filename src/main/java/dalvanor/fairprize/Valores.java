/*
 * Mutable holder for one row of the valores table, with one field per column and a getter and
 * setter for each. MiBaseDatos.recuperarVALORES builds it in column order. The setters change only
 * this object, not the stored row.
 */
package dalvanor.fairprize;

@SuppressWarnings({"ALL", "SpellCheckingInspection"})
public class Valores {

    private int id;
    private String image;
    private double min, max, value;
    private int game;

    // The argument order follows the table's columns (id, min, max, image, game, value), not the
    // order the fields are declared in.
    public Valores(int id, double min, double max, String image, int game, double value) {

        this.id = id;
        this.min = min;
        this.max = max;
        this.image = image;
        this.game = game;
        this.value = value;

    }

    public int getID() {
        return id;
    }


    public void setID(int id) {
        this.id = id;
    }


    public double getMIN() {
        return min;
    }

    public void setMIN(double min) {
        this.min = min;
    }


    public double getMAX() {
        return max;
    }

    public void setMAX(double max) {
        this.max = max;
    }


    public String getIMAGEN() {
        return image;
    }

    public void setIMAGEN(String image) {
        this.image = image;
    }


    public int getGAME() {
        return game;
    }

    public void setGAME(int game) {
        this.game = game;
    }


    public double getVALUE() {
        return value;
    }

    public void setVALUE(double value) {
        this.value = value;
    }


}
