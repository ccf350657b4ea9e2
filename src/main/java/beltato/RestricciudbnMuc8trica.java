package beltato;

/**
 * Holds one mutable double; the constructor sets its initial value.
 */
class RestricciudbnMuc8trica {

    double valor;

    double getValue() {
        return valor;
    }

    void setValue(double newval) {
        valor = newval;
    }

    public RestricciudbnMuc8trica(double val) {
        valor = val;
    }
}
