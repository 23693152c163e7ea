/*
 * A robot on a Mapa, with a name, a starting X, Y and direction, a code string, and three sets of
 * child records: Programa, Instrucciobd and Memoriaram objects. It is Serializable with a
 * no-argument constructor and getter and setter pairs. Each child class also keeps its own Robot
 * field, and nothing here keeps the two sides in step.
 */
package persistencia3;

import java.io.Serializable;
import java.util.HashSet;
import java.util.Set;

public class Robot implements Serializable {

    /**
     * A primitive long, so it reads 0 until setIdRobot is called, while the ids of the other
     * classes here start as null.
     */
    private long idRobot;
    private Mapa mapa;
    private String nom;
    private Integer posicioInicialX;
    private Integer posicioInicialY;
    private Integer direccioInicial;
    private String codi;
    /**
     * The three sets start empty; the full constructor and the setters replace them with the set
     * passed, null included, and the getters return the stored set, so adding to it changes the
     * robot.
     */
    private Set<Programa> programas = new HashSet<Programa>(0);
    private Set<Instrucciobd> instrucciobds = new HashSet<Instrucciobd>(0);
    private Set<Memoriaram> memoriarams = new HashSet<Memoriaram>(0);

    public Robot() {
    }

    /**
     * Sets only the map; the name, starting values and code stay null and the sets stay empty.
     */
    public Robot(Mapa mapa) {
        this.mapa = mapa;
    }    

    /**
     * Takes every field except the id and stores each as passed, including the three sets.
     */
    public Robot(Mapa mapa, String nom, Integer posicioInicialX, Integer posicioInicialY, Integer direccioInicial, String codi, Set<Programa> programas, Set<Instrucciobd> instrucciobds, Set<Memoriaram> memoriarams) {
        this.mapa = mapa;
        this.nom = nom;
        this.posicioInicialX = posicioInicialX;
        this.posicioInicialY = posicioInicialY;
        this.direccioInicial = direccioInicial;
        this.codi = codi;
        this.programas = programas;
        this.instrucciobds = instrucciobds;
        this.memoriarams = memoriarams;
    }
    
    public long getIdRobot() {
        return this.idRobot;
    }

    public void setIdRobot(long idRobot) {
        this.idRobot = idRobot;
    }    

    public Mapa getMapa() {
        return this.mapa;
    }

    public void setMapa(Mapa mapa) {
        this.mapa = mapa;
    }    

    public String getNom() {
        return this.nom;
    }

    public void setNom(String nom) {
        this.nom = nom;
    }    

    public Integer getPosicioInicialX() {
        return this.posicioInicialX;
    }

    public void setPosicioInicialX(Integer posicioInicialX) {
        this.posicioInicialX = posicioInicialX;
    }    

    public Integer getPosicioInicialY() {
        return this.posicioInicialY;
    }

    public void setPosicioInicialY(Integer posicioInicialY) {
        this.posicioInicialY = posicioInicialY;
    }    

    public Integer getDireccioInicial() {
        return this.direccioInicial;
    }

    public void setDireccioInicial(Integer direccioInicial) {
        this.direccioInicial = direccioInicial;
    }    

    public String getCodi() {
        return this.codi;
    }

    public void setCodi(String codi) {
        this.codi = codi;
    }

    public Set<Programa> getProgramas() {
        return this.programas;
    }

    public void setProgramas(Set<Programa> programas) {
        this.programas = programas;
    }

    public Set<Instrucciobd> getInstrucciobds() {
        return this.instrucciobds;
    }

    public void setInstrucciobds(Set<Instrucciobd> instrucciobds) {
        this.instrucciobds = instrucciobds;
    }    

    public Set<Memoriaram> getMemoriarams() {
        return this.memoriarams;
    }

    public void setMemoriarams(Set<Memoriaram> memoriarams) {
        this.memoriarams = memoriarams;
    }

}
