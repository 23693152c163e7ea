package persistencia3;

import java.io.Serializable;

public class Instrucciobd implements Serializable {

    private Long idInstruccio;
    private Robot robot;
    private String tipus;
    private String subtipus;
    /**
     * The operand columns come in the order Tipus, N, I, Adressa, but the Operand constructor
     * takes adressa before i, so mapping between the two must swap those positions.
     */
    private Integer operand1Tipus;
    private Float operand1N;
    private Integer operand1I;
    private Integer operand1Adressa;
    private Integer operand2Tipus;
    private Float operand2N;
    private Integer operand2I;
    private Integer operand2Adressa;
    private Integer operand3Tipus;
    private Float operand3N;
    private Integer operand3I;
    private Integer operand3Adressa;

    public Instrucciobd() {
    }

    /**
     * Sets only the owning robot; every other column stays null.
     */
    public Instrucciobd(Robot robot) {
        this.robot = robot;
    }    

    /**
     * Takes every column except the id, three operands in a row, each as Tipus, N, I, Adressa;
     * every argument is stored exactly as passed, nulls included.
     */
    public Instrucciobd(Robot robot, String tipus, String subtipus, Integer operand1Tipus, Float operand1N, Integer operand1I, Integer operand1Adressa, Integer operand2Tipus, Float operand2N, Integer operand2I, Integer operand2Adressa, Integer operand3Tipus, Float operand3N, Integer operand3I, Integer operand3Adressa) {
        this.robot = robot;
        this.tipus = tipus;
        this.subtipus = subtipus;
        this.operand1Tipus = operand1Tipus;
        this.operand1N = operand1N;
        this.operand1I = operand1I;
        this.operand1Adressa = operand1Adressa;
        this.operand2Tipus = operand2Tipus;
        this.operand2N = operand2N;
        this.operand2I = operand2I;
        this.operand2Adressa = operand2Adressa;
        this.operand3Tipus = operand3Tipus;
        this.operand3N = operand3N;
        this.operand3I = operand3I;
        this.operand3Adressa = operand3Adressa;
    } 
    
    public Long getIdInstruccio() {
        return this.idInstruccio;
    }

    public void setIdInstruccio(Long idInstruccio) {
        this.idInstruccio = idInstruccio;
    }    

    /**
     * The robot given here is not added to that robot's set of Instrucciobd records, so both sides
     * must be set for the link to show from both.
     */
    public Robot getRobot() {
        return this.robot;
    }

    public void setRobot(Robot robot) {
        this.robot = robot;
    }    

    public String getTipus() {
        return this.tipus;
    }

    public void setTipus(String tipus) {
        this.tipus = tipus;
    }    

    public String getSubtipus() {
        return this.subtipus;
    }

    public void setSubtipus(String subtipus) {
        this.subtipus = subtipus;
    }    

    public Integer getOperand1Tipus() {
        return this.operand1Tipus;
    }

    public void setOperand1Tipus(Integer operand1Tipus) {
        this.operand1Tipus = operand1Tipus;
    } 

    public Float getOperand1N() {
        return this.operand1N;
    }

    public void setOperand1N(Float operand1N) {
        this.operand1N = operand1N;
    } 

    public Integer getOperand1I() {
        return this.operand1I;
    }

    public void setOperand1I(Integer operand1I) {
        this.operand1I = operand1I;
    } 

    public Integer getOperand1Adressa() {
        return this.operand1Adressa;
    }

    public void setOperand1Adressa(Integer operand1Adressa) {
        this.operand1Adressa = operand1Adressa;
    } 

    public Integer getOperand2Tipus() {
        return this.operand2Tipus;
    }

    public void setOperand2Tipus(Integer operand2Tipus) {
        this.operand2Tipus = operand2Tipus;
    }    

    public Float getOperand2N() {
        return this.operand2N;
    }

    public void setOperand2N(Float operand2N) {
        this.operand2N = operand2N;
    } 

    public Integer getOperand2I() {
        return this.operand2I;
    }

    public void setOperand2I(Integer operand2I) {
        this.operand2I = operand2I;
    } 

    public Integer getOperand2Adressa() {
        return this.operand2Adressa;
    }

    public void setOperand2Adressa(Integer operand2Adressa) {
        this.operand2Adressa = operand2Adressa;
    } 

    public Integer getOperand3Tipus() {
        return this.operand3Tipus;
    }

    public void setOperand3Tipus(Integer operand3Tipus) {
        this.operand3Tipus = operand3Tipus;
    } 

    public Float getOperand3N() {
        return this.operand3N;
    }

    public void setOperand3N(Float operand3N) {
        this.operand3N = operand3N;
    } 

    public Integer getOperand3I() {
        return this.operand3I;
    }

    public void setOperand3I(Integer operand3I) {
        this.operand3I = operand3I;
    } 

    public Integer getOperand3Adressa() {
        return this.operand3Adressa;
    }

    public void setOperand3Adressa(Integer operand3Adressa) {
        this.operand3Adressa = operand3Adressa;
    }

}
