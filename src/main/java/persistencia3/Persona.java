package persistencia3;

import java.io.Serializable;

/**
 * Superclass of Usuari. No member of it is used yet.
 */
public class Persona implements Serializable {

    public Persona() {
    }

}
