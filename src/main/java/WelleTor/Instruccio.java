/*
 * One instruction made of two type strings and three Operand values, which the constructor fills
 * in and toString prints in a single line.
 */
package WelleTor;

public class Instruccio {
  private String tipus = "";
  private String subTipus = "";
  private Operand operand1 = null, operand2 = null, operand3 = null;
  public Instruccio(String tipus, String subTipus ,Operand op1, Operand op2, Operand op3){
      this.tipus = tipus;
      this.subTipus = subTipus;
      // Null operands become zeroed Operand objects, so toString prints zeros instead of null;
      // setOperand1 does no such check.
      if (op1==null) op1 = new Operand(); 
      if (op2==null) op2 = new Operand(); 
      if (op3==null) op3 = new Operand(); 
      operand1 = op1;
      operand2 = op2;
      operand3 = op3;
      
  }
  public String toString(){
     return "INSTRUCCIO:  tipus: " + tipus + " subtipus: " + subTipus + " op1:[ "+operand1+ "] op2 [" +operand2 +"] op3 ["+operand3+"]";
  }
  
  public void setOperand1(Operand op1){
      operand1 = op1;
  }

}
