/*
 * Holds one mutable double value, read with getValue and replaced with setValue.
 */
package beltato;

class RestriccionMetrica {

    double valor;

    double getValue() {
        return valor;
    }

    void setValue(double newval) {
        valor = newval;
    }

    public RestriccionMetrica(double val) {
        valor = val;
    }
}
