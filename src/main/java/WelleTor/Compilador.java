package WelleTor;

import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class Compilador {

  private String codi = "";
  private ArrayList<Variable> arrayEtiquetesVariables; //llista d'etiquetes del codi
  private ArrayList<Variable> arrayPosicionsI; // llista d'etiquetes dels salts de codi
  private ArrayList<Float> memoriaRAM;
  private ArrayList<Instruccio> arrayInstruccions;
  private ArrayList<CondicionalSi> arrayCondicionals;
  private String error;

  private int lblIndex = 0;

  public Compilador() {
    arrayPosicionsI = new ArrayList<Variable>();
    memoriaRAM = new ArrayList<Float>();
    arrayInstruccions = new ArrayList<Instruccio>();
    arrayCondicionals = new ArrayList<CondicionalSi>();
  }

  // retorna el codi extret i el processador complert en format JSON
  public String getInstruccionsJSON() {
    Processador processador = new Processador(memoriaRAM,arrayInstruccions);
    Gson gson = new Gson();

    if(error!=null){
       processador.setError(error);
       return gson.toJson(processador);
    }

    return gson.toJson(processador);
  }

  // donat un string amb el codi del pseudo-codi s'extreuen les instruccions
  public void compilaCodiStr(String codiStr) {

    ArrayList<String> arrayCodiStr = extraureInstruccionsdeString(codiStr);

    // declaracio de registres
    // declaracio bytes memoria RAM del microprocessador
    // utilitzats en les funciuons 
    arrayCodiStr.add(0,"var R9=0");
    arrayCodiStr.add(0,"var R8=0");
    arrayCodiStr.add(0,"var R7=0");
    arrayCodiStr.add(0,"var R6=0");
    arrayCodiStr.add(0,"var R5=0");
    arrayCodiStr.add(0,"var R4=0");
    arrayCodiStr.add(0,"var R3=0");
    arrayCodiStr.add(0,"var R2=0");
    arrayCodiStr.add(0,"var R1=0");
    arrayCodiStr.add(0,"var R0=0");

    // salvar linies de codi i variables en llistes
    ArrayList<String> array = extraureVariablesCodi(arrayCodiStr);

    System.out.println("Llista de posicions instruccions: "+arrayPosicionsI);
    System.out.println("Llista de etiquetes var : "+arrayEtiquetesVariables);
    
    try {
      // generar arrayList amb el codi del microprocessador
      arrayInstruccions = compilaCodi(array);

    } catch (ExcepcioCompilacio e) {
      error = e.msg;
      System.err.println(e.msg);    
    }

  }

  // donat un string amb el codi del pseudo-codi s'extreuen les instruccions de codi
  private ArrayList<String> extraureInstruccionsdeString(String codiStr) {
    String[] array = codiStr.split("\\\n|\\;");
    ArrayList<String> arrayI = new ArrayList<String>();

    for (int i = 0; i < array.length; i++) {
      String s = array[i];

      s = s.trim();
      s = s.replaceAll("\t", "");
      if (!(s.equals(""))) {
        arrayI.add(s);
      }

    }

    return arrayI;
  }

  private ArrayList<String> extraureVariablesCodi(ArrayList<String> arrayInstruccions) {

    arrayEtiquetesVariables = new ArrayList<Variable>();
    ArrayList<String> arrayI = new ArrayList<String>();

    int contadorI = 0;
    int posicionsI = 0;
    int variables = 0;
    int functionIndex = 0; // index de si hi han funcions o no
    String funcioActual = "";
    int linia = 0;

    for (Iterator iterator = arrayInstruccions.iterator(); iterator.hasNext();) {
      String instruccio = (String) iterator.next();

      if (instruccio.startsWith("lbl ")) { // extreure primer todes les etiquetes de salt de codi
        String nomEtiqueta = instruccio.substring(3);
        nomEtiqueta = nomEtiqueta.replaceAll(" ","");
        Variable v = new Variable(nomEtiqueta, contadorI);
        v.setSubEtiqueta(String.valueOf(lblIndex));
        arrayPosicionsI.add(v); //guardar variable en le array d'etiquetes de salt de codi
        System.out.println("Possicio extreta:" + arrayPosicionsI.get(posicionsI));
        posicionsI++;
      } else if (instruccio.startsWith("var ")) { // extreu totes les variables al principi del codi

        try {

          arrayEtiquetesVariables.add(extreuVariable(instruccio.substring(3),funcioActual));

        } catch (ExcepcioCompilacio e) {
          e.afegirAMissatge(" en linia "+linia);
          error = e.msg;
          System.err.println(e.msg);
        }

        variables++;
      } else if (instruccio.startsWith("lblini")) {
        lblIndex++;
      } else if (instruccio.startsWith("lblend")) {
        lblIndex--;
      } else if (instruccio.startsWith("function ")) { // extreure primer totes les definicions de funcions del codi
        String nomEtiqueta = instruccio.substring(8);
        nomEtiqueta = nomEtiqueta.replaceAll(" ","");
        Variable v = new Variable(nomEtiqueta, contadorI);
        v.setSubEtiqueta(String.valueOf(lblIndex));
        arrayPosicionsI.add(v); //guardar variable en le array d'etiquetes de salt de codi
        posicionsI++;
        funcioActual = nomEtiqueta;
        functionIndex++;
        arrayI.add(instruccio);
        contadorI++;

      } else if (instruccio.startsWith("return")) {
         functionIndex--;
         funcioActual = "";
         arrayI.add(instruccio);
         contadorI++;
      } else {

        for (Iterator it = arrayPosicionsI.iterator(); it.hasNext();) {
          Variable v = (Variable) it.next();
          System.out.println("VAR " + v + " " + instruccio);
          if (instruccio.contains(v.getNom())) {
            System.out.println("TROBAAAAAAAAAAAAAAAAAAAAAAAAt");
            // nomes el nom sencer, no dins d'un altre identificador
            instruccio = instruccio.replaceAll("(?<![\\w$])" + Pattern.quote(v.getNom()) + "(?![\\w$])", Matcher.quoteReplacement(v.getNom() + "$" + lblIndex));
          }
        }
        // push/pop donen una instruccio per operand i el if una per comparacio
        String sentencia = instruccio.replaceAll(" ","");
        if (sentencia.startsWith("push(") || sentencia.startsWith("pop(")) {
          contadorI += sentencia.split("[(,)]").length - 2;
        } else if (sentencia.startsWith("if(")) {
          contadorI += sentencia.substring(2).split(esExpressioAND(sentencia.substring(2)) ? "Y" : "O").length - 1;
        }
        arrayI.add(instruccio);
        contadorI++;
      }

     linia +=1; // comptador de linies del codi
    }

    if (functionIndex>0) {
      error  = "Funcions no tancades amb ret";
    }

    return arrayI;
  }

  // donada un expressio de variable retorna el seu nom i valor
  private Variable extreuVariable(String expressio, String funcioActual) throws ExcepcioCompilacio {
    expressio = expressio.trim();
    expressio = expressio.replaceAll(" ", "");

    int posicioIgual = expressio.indexOf("=");

    System.err.println(posicioIgual);
    if (posicioIgual == -1) {
      throw new ExcepcioCompilacio(" error de definicio de variable");
    }

    String nomV = expressio.substring(0, posicioIgual);

    int valor = 0;

    try {
      valor = escriureRAM(expressio.substring(posicioIgual + 1));
    } catch (ExcepcioCompilacio e) {
      e.afegirAMissatge(" en expressio  "+expressio);
      throw e;
    }

    Variable v = new Variable(nomV, valor);
    v.setSubEtiqueta(funcioActual);

    return v;
  }

  // escriu en la memoria RAM del microprocessador i retorna la posicio on s'ha escrit
  private int escriureRAM(String expressio) throws ExcepcioCompilacio {
    String nombreEntreParentesis = "\\(\\d+\\)";
    int posicioMemoria = memoriaRAM.size();

    if (expressio.matches(nombreEntreParentesis)) {
      String[] array1 = expressio.split("[()]");
      int nPosicions = Integer.parseInt(array1[1]);

      for (int g = 0; g < nPosicions; g++) {
        memoriaRAM.add((float) 0);
      }

    } else {
      String[] array = expressio.split(",");
      float[] valors = new float[array.length];

      for (int i = 0; i < array.length; i++) {
        String valorstr = array[i];

        if (!(isNumeric(valorstr))) {
          throw new ExcepcioCompilacio("Format de nombre incorrecte");
        } else {

          float valor = Float.parseFloat(valorstr);
          memoriaRAM.add(valor);

        }

      }
    }
 
    return posicioMemoria;
  }

  private String funcioActual = "";

  // donada un array de instruccions de pseudo-codi -> arrayCodiStr
  // es converteixen a instruccions del microprocessador
  private ArrayList<Instruccio> compilaCodi(ArrayList<String> instruccionsStr) throws ExcepcioCompilacio {

    ArrayList posicionsWhile = new ArrayList<Integer>();
    ArrayList<Instruccio> blocInstruccions = null;// auxiliar per a crear multiples instruccions en una
    ArrayList<Instruccio> instruccions = new ArrayList<Instruccio>();

    for (Iterator it = instruccionsStr.iterator(); it.hasNext();) {

      String instruccioStr = (String) it.next();
      instruccioStr = instruccioStr.replaceAll(" ","");
      System.out.println("I: " + instruccioStr);

      
      Instruccio instruccio = null;

      if (instruccioStr.startsWith("add(")) {

        instruccio = iOperacio("add", instruccioStr.substring(3));

      } else if (instruccioStr.startsWith("sub(")) {
        
        instruccio = iOperacio("sub", instruccioStr.substring(3));
        
      } else if (instruccioStr.startsWith("mul(")) {
        
        instruccio = iOperacio("mul", instruccioStr.substring(3));
        
      } else if (instruccioStr.startsWith("div(")) {
        
        instruccio = iOperacio("div", instruccioStr.substring(3));
        
      } else if (instruccioStr.startsWith("mod(")) {
        
        instruccio = iOperacio("mod", instruccioStr.substring(3));
        
      } else if (instruccioStr.startsWith("rnd(")) {
        
        instruccio = iOperacio("rnd", instruccioStr.substring(3));
        
      } else if (instruccioStr.startsWith("mov(")) {

        instruccio = iOperacio("mov", instruccioStr.substring(3));
        
      } else if (instruccioStr.startsWith("sin(")) {

        instruccio = iOperacio("sin", instruccioStr.substring(3));
          
      } else if (instruccioStr.startsWith("cos(")) {

        instruccio = iOperacio("cos", instruccioStr.substring(3));

      } else if (instruccioStr.startsWith("tan(")) {

        instruccio = iOperacio("tan", instruccioStr.substring(3));

      } else if (instruccioStr.startsWith("atan(")) {

        instruccio = iOperacio("atan", instruccioStr.substring(4));
          
      } else if (instruccioStr.startsWith("asin(")) {

        instruccio = iOperacio("asin", instruccioStr.substring(4));

      } else if (instruccioStr.startsWith("acos(")) {

        instruccio = iOperacio("acos", instruccioStr.substring(4));

      } else if (instruccioStr.startsWith("sqr(")) {

        instruccio = iOperacio("sqr", instruccioStr.substring(3));

      } else if (instruccioStr.startsWith("pow(")) {
          
        instruccio = iOperacio("pow", instruccioStr.substring(3));
        
      } else if (instruccioStr.startsWith("abs(")) {
        
        instruccio = iOperacio("abs", instruccioStr.substring(3));
        
      } else if (instruccioStr.startsWith("and(")) {

        instruccio = iOperacio("and", instruccioStr.substring(3));

      } else if (instruccioStr.startsWith("or(")) {
        
        instruccio = iOperacio("or", instruccioStr.substring(2));

      } else if (instruccioStr.startsWith("comp(")) {
        
        instruccio = iComparacio(instruccioStr.substring(4));

      } else if (instruccioStr.startsWith("jump(")) {
        
        instruccio = iSalt("jump", instruccioStr.substring(4));

      } else if (instruccioStr.startsWith("call(")) {

        instruccio = iSalt("call", instruccioStr.substring(4));

      } else if (instruccioStr.startsWith("function")) {
          //funcions
          instruccio = new Instruccio("empty","", null, null, null);
          funcioActual = instruccioStr.substring(8);
          System.out.println("FUNCIO ACTUAL=="+funcioActual);

      } else if (instruccioStr.startsWith("return")) {
          // return de funcions
          instruccio = iRet();
          funcioActual = "";
      } else if (instruccioStr.startsWith("push(")) {

          blocInstruccions = iPila("push", instruccioStr.substring(4));

      } else if (instruccioStr.startsWith("pop(")) {

          blocInstruccions  = iPila("pop", instruccioStr.substring(3));

      }else if (instruccioStr.equals("end")) {

          instruccio  = iFi();

      }else if (instruccioStr.startsWith("forward")) {

          instruccio = iDireccio("fwd", instruccioStr.substring(7));

      } else if (instruccioStr.startsWith("right")) {

          instruccio = iDireccio("right", instruccioStr.substring(5));

      } else if (instruccioStr.startsWith("left")) {

          instruccio = iDireccio("left", instruccioStr.substring(4));

      } else if (instruccioStr.startsWith("distance(")) {

          instruccio  = iDeteccio(instruccioStr.substring(8));

      } else if (instruccioStr.startsWith("switchdetect(")) {

          instruccio  = iDeteccioInterruptor(instruccioStr.substring(12));

      } else if (instruccioStr.startsWith("grab")) {

          instruccio  = iAgafarBalissa();

      } else if (instruccioStr.startsWith("put")) {

          instruccio  = iDeixarBalissa();

      } else if (instruccioStr.startsWith("object(")) {

          instruccio  = iObjecteFront(instruccioStr.substring(6));

      } else if (instruccioStr.startsWith("position(")) {

          instruccio  = iGPS(instruccioStr.substring(3));

      } else if (instruccioStr.startsWith("compass(")) {

          instruccio  = iCompass(instruccioStr.substring(7));

      } else if (instruccioStr.startsWith("switchstate(")) {

          instruccio  = iEstatInterruptor(instruccioStr.substring(11));

      }else if (instruccioStr.startsWith("painton")) {

          instruccio = new Instruccio("paint","on", null, null, null);

      }else if (instruccioStr.startsWith("paintoff")) {

          instruccio = new Instruccio("paint","off",null, null, null);

      }else if (instruccioStr.startsWith("whiteinfront(")) {

          instruccio = iWhiteinFront(instruccioStr.substring(12));

      }else if (instruccioStr.startsWith("send(")) {

          instruccio = iComunicacio("send", instruccioStr.substring(4));

      }else if (instruccioStr.startsWith("receive(")) {

          instruccio = iComunicacio("rcv", instruccioStr.substring(7));

      }else if (instruccioStr.startsWith("cansend(")) {

          instruccio = iComunicacio("csend", instruccioStr.substring(7));

      }else if (instruccioStr.startsWith("if(")) { // condiccional   
        
        CondicionalSi csi = new CondicionalSi();
        
        if (esExpressioAND(instruccioStr.substring(2))) {
          System.out.println("ES UNA CONJUNTIVA");
          blocInstruccions = extrauExpressions("and",instruccioStr.substring(2));
          csi.setConjuntiva(); //si
        }else if (esExpressioOR(instruccioStr.substring(2))) {
          blocInstruccions = extrauExpressions("or",instruccioStr.substring(2));

          if (blocInstruccions != null) {
            int posMemoriaDespresSalts = instruccions.size()+blocInstruccions.size();
            System.out.println("ES UNA DISJUNTIVA "+posMemoriaDespresSalts);

            // totes les comparacions menys l'ultima salten a les instruccions del SI
            for (int j = 0;j<blocInstruccions.size()-1;j++) {
               Instruccio i = blocInstruccions.get(j);
               Operand op = new Operand(1,0,posMemoriaDespresSalts,0); // saltar despres de les instruccions del SI
               i.setOperand1(op);
            }
          }

          csi.setDisjuntiva();

        }else{
          blocInstruccions = extrauExpressions("and",instruccioStr.substring(2));
          csi.setConjuntiva();
        }


        csi.setSiInstruccions(blocInstruccions);

        arrayCondicionals.add(csi);
     

      }else if (instruccioStr.startsWith("else") && arrayCondicionals.size()>0) {

        instruccio = new Instruccio("jump","alw", null, null, null);
        CondicionalSi csi = arrayCondicionals.get(arrayCondicionals.size()-1);
        ArrayList siInstruccions = csi.getSiInstruccions();
        Operand op = new Operand(1,0,instruccions.size()+1, 0); // saltar despres de les instruccions del SI
        
        if (csi.getLogica() == CondicionalSi.CONJUNTIVA) { // si condiccional conjuntiva
          CondicionalSi.setOperand1AInstruccions(op,siInstruccions);
        }

        if (csi.getLogica() == CondicionalSi.DISJUNTIVA) { // si condiccional disjuntiva
          Instruccio i = (Instruccio) csi.getSiInstruccions().get(csi.getSiInstruccions().size()-1);
          i.setOperand1(op);
        }

        csi.setSinoInstruccio(instruccio);

      }else if (instruccioStr.startsWith("endif") && arrayCondicionals.size()>0) {
           System.out.println("FFFIIIISIIIIII");

        CondicionalSi csi = arrayCondicionals.get(arrayCondicionals.size()-1);

        if (csi.getSinoInstruccio()!=null) {

          Instruccio instruccioSINO = csi.getSinoInstruccio();
          Operand op = new Operand(1,0,instruccions.size(), 0); // saltar a la posicio de memoria
          instruccioSINO.setOperand1(op);
        }else{

          ArrayList siInstruccions = csi.getSiInstruccions();
          Operand op = new Operand(1,0,instruccions.size(), 0);

          if (csi.getLogica() == CondicionalSi.CONJUNTIVA) {// si condiccional conjuntiva
            System.out.println("CCCCCCCCCCCCCCCCCCCCCCCCCCCC");
            CondicionalSi.setOperand1AInstruccions(op,siInstruccions);
          }

          if (csi.getLogica() == CondicionalSi.DISJUNTIVA) { // si condiccional disjuntiva
            System.out.println("DISSSSSSSSSSSSSSSSSSSSSSSSSSSSSSSSSSSSSSSSSSSSSSSSSSSSSSSSSSSSSSSSSSSSS");
            Instruccio i = (Instruccio) csi.getSiInstruccions().get(csi.getSiInstruccions().size()-1);
            i.setOperand1(op);
          }
        }


        arrayCondicionals.remove(arrayCondicionals.size()-1);

        instruccio = new Instruccio("empty","", null, null, null);

      }else if (instruccioStr.startsWith("write(")) { // funcio de escriptura de missatges a consola

        instruccio = iEscriu(instruccioStr.substring(5));

      }else if (instruccioStr.startsWith("while(")) {

          instruccio = avaluaComparacioSalt(instruccioStr.substring(5),true);
          posicionsWhile.add(instruccions.size()); // guardar posicio del While!

      }else if (instruccioStr.startsWith("endwhile") && posicionsWhile.size()>0) {

          int posWhile = (int) posicionsWhile.get(posicionsWhile.size()-1);// Saltar a la posicio del While
          Operand op1 = new Operand(1,0,posWhile, 0);
          instruccio  = new Instruccio("jump","alw", op1, null, null);
          Instruccio i = instruccions.get(posWhile);
          i.setOperand1(new Operand(1,0,instruccions.size()+1, 0)); // saltar despres de la posicio del codi
          posicionsWhile.remove(posicionsWhile.size()-1);
      }

      if (blocInstruccions!=null) {// multiples instruccions en el mateix bloc

        for (Iterator iter = blocInstruccions.iterator(); iter.hasNext();) {

          Instruccio i = (Instruccio) iter.next();
          
          if (i==null) {
            throw new ExcepcioCompilacio("Instruccio "+instruccioStr+" té una sintàxia errònea o un dels operadors son erronis o fan referència a una variable no definida.");
          }

          instruccions.add(i); // s'afegei cada instruccio

        }

        blocInstruccions = null;
      }else{

        if (instruccio!=null) {

            instruccions.add(instruccio);
        }else{
          throw new ExcepcioCompilacio("Instruccio "+instruccioStr+" té una sintàxia errònea o un dels operadors son erronis o fan referència a una variable no definida.");
        }
      }
    
    }

    if (instruccions.size()>0) { // retornar instruccions
        return instruccions;
    }else{
        // codi buit, no hi ha res a fer
        throw new ExcepcioCompilacio("No hi han instruccions");
    }

  }

  // retorna true si una expressio te una AND logica
  private boolean esExpressioAND(String expressio){

    String[] expressions = expressio.split("Y");

    if (expressions.length>1) {
      return true;
    }

  return false;

  } 

  // retorna true si una expressio te una OR logica
  private boolean esExpressioOR(String expressio){

    String[] expressions = expressio.split("O");

    if (expressions.length>1) {
      return true;
    }

    return false;

  } 

  // donat un operador logic ("AND" || "OR") retorna les seves instruccions
  public ArrayList<Instruccio> extrauExpressions(String operadorLogic, String expressio){

    ArrayList llistaInstruccions = new ArrayList<Instruccio>();
    String[] expressions = null;

    if (operadorLogic.equals("and")) {
      expressions = expressio.split("Y");
    }

    if (operadorLogic.equals("or")) {
      expressions = expressio.split("O");
    }

    System.out.println("&&&&& ");
    mostraArray("&&&&&&",expressions);

    if (expressions.length>0) { 

      mostraArray("Expressions",expressions);

      for (int i = 0; i<expressions.length; i++) {

        Instruccio instruccio;

        if (operadorLogic.equals("or") && i<expressions.length-1) {
          instruccio = avaluaComparacioSalt(expressions[i],false);
        }else{
          instruccio = avaluaComparacioSalt(expressions[i],true);
        }

        if (instruccio==null) {
          return null;
        }

        llistaInstruccions.add(instruccio);

      }

      return llistaInstruccions;
      
    }else{

      Instruccio instruccio = avaluaComparacioSalt(expressio,true);

      if (instruccio!=null) {
        llistaInstruccions.add(instruccio);
        return llistaInstruccions;
      }

    }

    return null;

  }

  // retorna les instruccions per agafar la balissa
  private Instruccio iAgafarBalissa(){

    Instruccio instruccio = new Instruccio("action","grab", null, null, null);
    return instruccio;

  }

  // retorna les instruccions per deixar la balissa
  private Instruccio iDeixarBalissa(){

    Instruccio instruccio = new Instruccio("action","put", null, null, null);
    return instruccio;

  }

  // retorna les instruccions de la funcio del compass
  private Instruccio iCompass(String expressio) {
   
    String[] operandsStr = expressio.split("[(,)]");

    if (operandsStr.length == 2) { // comprovació del tamany del r de operandsStr

      Operand op1 = getOperandExpressio(operandsStr[1]);
      
      if (op1 != null) { // es comprova si els operands existeixen

        Instruccio instruccio = new Instruccio("compass","",op1, null, null);
        return instruccio; 
      }

    }

    return null;

  }

  // retorna les instruccions del interruptor
  private Instruccio iEstatInterruptor(String expressio) {
   
    String[] operandsStr = expressio.split("[(,)]");
    
    System.out.println("INTERRUPTOR "+operandsStr.length);

    if (operandsStr.length == 4) { // comprovació del tamany del r de operandsStr

      Operand op1 = getOperandExpressio(operandsStr[1]);
      Operand op2 = getOperandExpressio(operandsStr[2]);
      Operand op3 = getOperandExpressio(operandsStr[3]);
      
      if (op1 != null && op2 != null && op3 != null) { // es comprova si els operands existeixen

        Instruccio instruccio = new Instruccio("switch", "estate",op1, op2, op3);
        
        return instruccio; 
      }

    }

    return null;

  }

  // donada una instruccio de pseudocodi de la funció getLOC JAVASCRIPT
  // retorna una instrucció en codi de maquina
  private Instruccio iGPS(String expressio) {
   
    String[] operandsStr = expressio.split("[(,)]");
    
    if (operandsStr.length == 3) { // comprovació del tamany del r de operandsStr

      Operand op1 = getOperandExpressio(operandsStr[1]);
      Operand op2 = getOperandExpressio(operandsStr[2]);

      if (op1 != null && op2 != null) { // es comprova si els operands existeixen
        Instruccio instruccio = new Instruccio("loc", "",op1, op2, null);
        return instruccio; 
      }

    }

    return null;

  }


  // donada una instruccio de pseudocodi o de la funció de front()
  // retorna una instrucció en codi de maquina
  private Instruccio iObjecteFront(String expressio) {
   
    String[] operandsStr = expressio.split("[(,)]");
    
    if (operandsStr.length == 4) { // comprovació del tamany del r de operandsStr

      Operand op1 = getOperandExpressio(operandsStr[1]);
      Operand op2 = getOperandExpressio(operandsStr[2]);

      if (op1 != null && op2 != null && (operandsStr[3].equals("-1") || operandsStr[3].equals("0") || operandsStr[3].equals("1"))) { // es comprova si els operands existeixen
        Instruccio instruccio = new Instruccio("detect", "obj",op1, op2, new Operand(0,Float.parseFloat(operandsStr[3]),0,0));
        return instruccio; 
      }

    }

    return null;

  }


  // donada una instruccio per la detecció de l'estat d'un interruptor
  // retorna la llista d'instrucciones en codi maquina
  private Instruccio iDeteccioInterruptor(String expressio) {
   
    String[] operandsStr = expressio.split("[()]");

    if (operandsStr.length == 2) { // comprovació del tamany del r de operandsStr

      Operand op1 = getOperandExpressio(operandsStr[1]);

      if (op1 != null) { // es comprova si els operands existeixen

        Instruccio instruccio = new Instruccio("detect", "switch",op1, null, null);
        return instruccio; 
      }

    }

    return null;

  }


  // donada una instruccio per escriure a la consola
  // retorna la instrucció en codi maquina
  private Instruccio iEscriu(String expressio) {
   
    String[] operandsStr = expressio.split("[()]");

    if (operandsStr.length < 2) { // write() sense missatge
      return null;
    }

    Instruccio instruccio = new Instruccio("ESCRIU",operandsStr[1], null, null, null);
    return instruccio; 

  }

  // avalua una expressio de salt
  private Instruccio avaluaComparacioSalt(String expressio,boolean contrari){

    String[] operandsStr = expressio.split("[()]");

    if (operandsStr.length < 2) { // comparacio sense parentesis propis
      return null;
    }

    ArrayList splitComparadors = splitComparacio(operandsStr[1],contrari);

    if (splitComparadors!=null) {

      String[] arrayOp = (String[]) splitComparadors.get(1);

      mostraArray("Comparadors ",(String[]) splitComparadors.get(1));

      Operand op2 = getOperandExpressio(arrayOp[0]);
      Operand op3 = getOperandExpressio(arrayOp[1]);

      if (op3!=null && op2!=null) {
       
          Instruccio instruccio = new Instruccio("jump",(String) splitComparadors.get(0),null,op2, op3);
          System.out.println(instruccio);
          return instruccio; 
      }

    }else{
      System.err.println("Comparacio erronea");
    }

    return null;
  }

   // donada una instruccio de push/pop retorn la llista d'instrucions
  private ArrayList<Instruccio> iPila(String operacio, String expressio){
  
    ArrayList<Instruccio> bloc = new ArrayList<Instruccio>();
    String[] operandsStr = expressio.split("[(,)]");

    mostraArray("Piles",operandsStr);

    if (operandsStr.length>1) {

      for (int i = 1;i<operandsStr.length;i++){


        Operand op1 = getOperandExpressio(operandsStr[i]);

        if (op1==null) {
          return null;
        }

        Instruccio instruccio = new Instruccio("stack",operacio, op1, null, null);
        bloc.add(instruccio);
      }
      
    }else{
      return null;
    }

    if (bloc.size()>0) {
      return bloc;
    }

    return null;
  }

   // retorna la instruccio de RET
  private Instruccio iRet(){

    Instruccio instruccio = new Instruccio("ret","", null, null, null);
    return instruccio;

  }

 // retorna la instruccio de FI
  private Instruccio iFi(){

    Instruccio instruccio = new Instruccio("end","", null, null, null);
    return instruccio;

  }

  // donada una expressio de comparacio retorna la instruccio en codi maquina
  private Instruccio iComparacio(String expressio){

    String[] operandsStr = expressio.split("[(,)]");

    if (operandsStr.length==3) {

      Operand op1 = getOperandExpressio(operandsStr[1]);

      if (op1!=null) {
        
        ArrayList splitComparadors = splitComparacio(operandsStr[2],false);

        System.out.println("SPLIIIIIIIIIIIIIIIIIIIIIIIIIIIIIIIIIIIIIIIIIIIIIIIIIIT"+splitComparadors);

        if (splitComparadors!=null) {
          String[] arrayOp = (String[]) splitComparadors.get(1);

          Operand op2 = getOperandExpressio(arrayOp[0]);
          Operand op3 = getOperandExpressio(arrayOp[1]);

          if (op3!=null && op2!=null) {
            Instruccio instruccio = new Instruccio("cmp",(String) splitComparadors.get(0),op1,op2, op3);
            return instruccio; 
          }

        }
        
      }

    }

    return null;
  }

  // retorna la instrucció d'una operacio aritmetica o logica donada una expressio de comparacio
  private Instruccio iOperacio(String operacio, String instruccioStr) {

    String[] operandsStr = instruccioStr.split("[(,)]");

    // operacions amb un sol operand -> op1
    if (operandsStr.length==3) {// comprovació del tamany del r de operandsStr

      if (operacio.equals("abs") || operacio.equals("sqr") || operacio.equals("mov")|| 
        operacio.equals("sin") || operacio.equals("cos") || operacio.equals("tan") 
        || operacio.equals("asin") || operacio.equals("acos") || operacio.equals("atan")) {

        Operand op1 = getOperandExpressio(operandsStr[1]);
        Operand op2 = getOperandExpressio(operandsStr[2]);

        if (op1 != null && op2!=null) {

          Instruccio instruccio = new Instruccio("op",operacio, op1, op2, null);
          return instruccio;

        } 
      }

     
    }

    if (operandsStr.length == 4) { // comprovació del tamany del r de operandsStr

      Operand op1 = getOperandExpressio(operandsStr[1]);
      Operand op2 = getOperandExpressio(operandsStr[2]);
      Operand op3 = getOperandExpressio(operandsStr[3]);

      if (op1 != null && op2 != null && op3!=null) { // es comprova si els operands existeixen

        Instruccio instruccio = new Instruccio("op",operacio, op1, op2, op3);
        System.out.println(instruccio);
        return instruccio; 
      }else{
        return null;
      }

    }else{
      return null;
    }

    
  }

  // donat un operador de tipus missatge de pseudo-codi retorna la instrucció en codi maquina
  private Instruccio iSalt(String tipus, String instruccioStr) {

    String[] operandsStr = instruccioStr.split("[(,)]");

    mostraArray("operands de salt",operandsStr);


    if (operandsStr.length==2) {

      // ignorar parentesis i comes
      int posicioSalt = getPosicioCodi(operandsStr[1]);
      Operand op1 = new Operand(1,0,posicioSalt, 0);

      if (posicioSalt!=-1) {
        
        Instruccio instruccio = new Instruccio(tipus ,"alw", op1, null, null);
        System.out.println(instruccio);
        return instruccio; 
      }else{
        System.err.println("Salt a una posicio no determinada");
      }

    }

    if (operandsStr.length == 3) { // comprovació del tamany del r de operandsStr

      int posicioSalt = getPosicioCodi(operandsStr[1]);
      Operand op1 = new Operand(1,0,posicioSalt, 0);

      if (posicioSalt!=-1) {

        System.out.println("SALT A "+posicioSalt);

        ArrayList splitComparadors = splitComparacio(operandsStr[2],false);


        if (splitComparadors!=null) {


          System.out.println(splitComparadors.get(0));
          String[] arrayOp = (String[]) splitComparadors.get(1);

          mostraArray("Comparadors ",(String[]) splitComparadors.get(1));

          Operand op2 = getOperandExpressio(arrayOp[0]);
          Operand op3 = getOperandExpressio(arrayOp[1]);

          if (op3!=null && op2!=null) {
           
              Instruccio instruccio = new Instruccio(tipus,(String) splitComparadors.get(0),op1,op2, op3);
              System.out.println(instruccio);
              return instruccio; 
          }

        }else{
          System.err.println("Comparacio erronea");
        }
        
      }else{
        System.err.println("Salt a una posicio no determinada");
      }

    }

    return null;
  }
   // retorna la instruccio de direccio
  private Instruccio iDireccio(String tipus, String expressio) {

    Instruccio instruccio = new Instruccio("action",tipus, null, null, null);
    return instruccio; 

  }
 // donada una instruccio de detectar color blanc retorna la instruccio en codi de maquina
  private Instruccio iWhiteinFront(String expressio) {
   
    String[] operandsStr = expressio.split("[()]");
      
    if (operandsStr.length == 2) { // comprovació del tamany del r de operandsStr

      Operand op1 = getOperandExpressio(operandsStr[1]);

      if (op1 != null) { // es comprova si els operands existeixen

        Instruccio instruccio = new Instruccio("detect", "white",op1, null, null);
        return instruccio; 
      }

    }

    return null;

  }

   // donat una instruccio de comunicacio retorna la instruccio en codi maquina
  private Instruccio iComunicacio(String operacio, String expressio) {
    
    String[] operandsStr = expressio.split("[(,)]");

    if ((operandsStr.length==2) && (operacio.equals("csend"))) {

      Operand op1 = getOperandExpressio(operandsStr[1]);
      if (op1 != null) {
        Instruccio instruccio = new Instruccio("comm",operacio, op1,null, null);
        return instruccio;
      }

    }

    if (operandsStr.length == 3 && (operacio.equals("rcv") || operacio.equals("send"))) { // comprovació del tamany del r de operandsStr

      Operand op1 = getOperandExpressio(operandsStr[1]);
      Operand op2 = getOperandExpressio(operandsStr[2]);

      if (op1 != null && op2 != null) { // es comprova si els operands existeixen
        Instruccio instruccio = new Instruccio("comm",operacio, op1, op2, null);
        return instruccio; 
      }

    }

    return null;


  }
  // donada una instruccio de deteccio de distancia, formada per tres operadors
  // retorna la instruccio en codi de maquina
  private Instruccio iDeteccio(String expressio) {
   
    String[] operandsStr = expressio.split("[(,)]");

      
    if (operandsStr.length==3 && (operandsStr[2].equals("-1") || operandsStr[2].equals("0") || operandsStr[2].equals("1"))) { // comprovació del tamany del r de operandsStr

      Operand op1 = getOperandExpressio(operandsStr[1]);
      Operand op2 = new Operand(0,Float.parseFloat(operandsStr[2]),0,0);

      if (op1 != null && op2 != null) { // es comprova si els operands existeixen

        Instruccio instruccio = new Instruccio("detect", "dist",op1, op2, null);
        return instruccio; 
      }

    }

    return null;

  }

  // donada una String amb un operand retorna la instruccio del operand en codi de maquina
  // el conversor de literal a codi de maquina
  private Operand getOperandExpressio(String operandStr) {

    operandStr = operandStr.replaceAll(" ","");// elimina tots els espais
    System.out.println("Str de operand "+operandStr);

    if (!(isNumeric(operandStr))) {// si no es un nombre

      System.out.println("");
      String[] array = operandStr.split("[\\[*\\]]");// s'extreuen l'index o punter [ i ]
      mostraArray("Split del operand "+operandStr,array);

      // si tingues algun ideticador
      // si no te d'indexprepusar definir un operand valor

      if (array.length==1) {// si no te un index/punter

        int posMem = getPosicioMemoria(array[0]);

        if (posMem!=-1) { //si pot obtenir la posicio de la memoria
          
           Operand op = new Operand(1,0,posMem,0); // bit = 1; tipus = 1 ; valor ; indexbit = 1
           return op;
        }else{
         System.out.println("Error no s'ha trobat referencia");
        }
        
      }

      if (array.length==2) { // si te un index/punter el valor a la posicio array[1] != null)

        if (!isNumeric(array[1])) { // si array[1] no es un nombre -> referencia a una variable com a index
         
          int posMem = getPosicioMemoria(array[0]);
          int indexMem = getPosicioMemoria(array[1]);

          if (posMem!=-1 && indexMem!=-1) { // si s'ha trobar els dos valors de memoria
           
            Operand op = new Operand(2,0,posMem,indexMem); // bit = 2; tipus = 2 ;posMem ; idexMem
            return op;
            
          }else{
           System.out.println("Error no s'ha trobat referencia");
          }
        }else{ // si la array[1] s'un nombre-> un array

          int posMem = getPosicioMemoria(array[0]);
          int indexMem = Integer.parseInt(array[1]);
        
          if (posMem!=-1) { //si pot obtenir la posicio de la memoria
              
               Operand op = new Operand(3,0,posMem,indexMem); // bit = 3; tipus = 3 ;posMem ; idexMem
               return op;
          }else{
            System.out.println("Error no s'ha trobat referencia");
          }

        }
        
      }


    }else{
      System.out.println("Es un nombre ");
      Operand op = new Operand(0,Float.parseFloat(operandStr),0,0); // bit = 0; tipus = 0 ;valor ; posMem
      return op;
    }

    return null;
  }

  // dada un etiqueta d'una variable retorna l'index en la memoria RAM on esta guardada
  private int getPosicioMemoria(String etiqueta) {
    arrayEtiquetesVariables.iterator();

    for (int i = 0; i < arrayEtiquetesVariables.size(); i++) {
       Variable v = arrayEtiquetesVariables.get(i);
       System.out.println("vvvvvvvvvvvvvvv "+etiqueta +"   "+v.getNom() + " " + v.getValor() +"  subet:"+v.getSubEtiqueta());
       if (i<10) { // son els primers registres del processador
        if (v.getNom().equals(etiqueta)) {
          return v.getValor(); 
        }
       }else{
         
          if (v.getNom().equals(etiqueta) && v.getSubEtiqueta().equals(funcioActual)) {// funcions, nomes vol la seva
              System.out.println("trobaaaaaaat");
              return v.getValor(); 
          }
       }
    }
    
    return -1;

  }

  private int getPosicioCodi(String etiqueta) {
    Iterator it = arrayPosicionsI.iterator();

    while(it.hasNext()){
       Variable v = (Variable) it.next();
       System.out.println(etiqueta);
       String[] arrayEt = etiqueta.split("[$]");
       System.out.println(arrayEt.length);
       String nomEtiqueta = arrayEt[0];
       if (arrayEt.length>1) {
        String nomSubEtiqueta = arrayEt[1];
        System.out.println(nomEtiqueta+"   "+nomSubEtiqueta);
        if (v.getNom().equals(nomEtiqueta) && nomSubEtiqueta.equals(v.getSubEtiqueta())) {
          return v.getValor();
        }
       }else{
        if (v.getNom().equals(nomEtiqueta)) {
           return v.getValor();
        }
       }
       
    }

    return -1;

  }

  public ArrayList splitComparacio(String expressio,boolean contrari) {
    String[] comparadors;
    boolean trobat = false;
    comparadors = new String[]{"<","<=",">",">=","=","<>"}; //disposats en ordre per a fer l'split

    for(int i = 0; i < comparadors.length && !trobat; i++) {
      String [] split = expressio.split(comparadors[i]);

      // split.length == 2 no es una comparacio indexada
      if (split.length == 2 && !split[0].contains(">") && !split[0].contains("<") && !split[0].contains("=") 
        && !split[1].contains(">") && !split[1].contains("<")&& !split[1].contains("=") ) {


        System.out.println("Comparadors: ");
        System.out.println(split[0]+"   "+split[1]+"   "+comparadors[i]);

        ArrayList array = new ArrayList();
        array.add(getLiteralComparador(comparadors[i],contrari));
        array.add(split);

        return array;
      }
    }
           
   return null;
  } 

  public ArrayList splitComparacio2(String expressio,boolean contrari) {
    String[] comparadors;

    //disposats en ordre per a fer l'split
    comparadors = new String[]{"[<]","[<][=]","[>]","[>][=]","[=]","[<>]"}; 

      for(int i = 0; i < comparadors.length; i++){
  
        String [] split = expressio.split(comparadors[i]);

        System.out.println("Operadors trobats en split");
        for (int k = 0;k<split.length;k++) {
            System.out.println("op: "+split[k]);
        }

        //split.length == 2 no es una comparacio indexada       
        if (split.length == 2 && !split[1].startsWith("=") && !split[1].startsWith(">")) {

          ArrayList array = new ArrayList();
          array.add(getLiteralComparador(comparadors[i],contrari));
          array.add(split);

          return array;
        }
      }
           
   return null;
  } 

  // donat el comparador d'un pseudo-codi retorna el seu literal
  // el contrari indica si s'ha de situar en el "SI" o "FALTADES"
  private String getLiteralComparador(String comparacio,boolean contrari) {

    if (comparacio.equals("<")) {
      if (contrari) {
        return ">=";
      }

      return "<";
    }

    if (comparacio.equals("<=")) {
      if (contrari) {
        return ">";
      }

      return "<=";
    }

    if (comparacio.equals(">")) {
      if (contrari) {
        return "<=";
      }

      return ">";
    }

    if (comparacio.equals(">=")) {
      if (contrari) {
        return "<";
      }

      return ">=";
    }

    if (comparacio.equals("=")) {
      if (contrari) {
        return "!=";
      }

      return "=";
    }

    if (comparacio.equals("<>")) {
      if (contrari) {
        return "=";
      }

      return "!=";
    }

    return null;
  }


  // mostra un array per consola amb un titol, per a propositis de text
  public void mostraArray(String titol,String[] array) {

    System.out.println(titol);
    for (int i = 0;i<array.length;i++) {
       System.out.println(i+" - "+array[i]);
    }
  }

  @Override
  public String toString() {
    String str = "";
    
    Iterator it = memoriaRAM.iterator();
    int i = 0;
    while (it.hasNext()) {
      Float valor = (Float) it.next();
      str += "RAM "+i+" valor: "+valor+"\n";
      i++;
    }

    it = arrayEtiquetesVariables.iterator();
    while (it.hasNext()) {
      Variable v = (Variable) it.next();
      str += "Etiqueta "+v.getNom()+" - "+v.getValor()+"\n";
    }

    System.out.println("Instruccions:");
    it = arrayInstruccions.iterator();
    while (it.hasNext()) {
      Instruccio ins = (Instruccio) it.next();
      str += ins.toString()+"\n";
    }
    
    return str;
  }

  // funcio auxiliar per saber si un string es un nombre o no
  public boolean isNumeric(String s) {  
    return s.matches("[-+]?\\d*\\.?\\d+");  
  } 
  
  // mètode per a fer proves
  public static void main(String[] args) {
    
    Compilador compilador = new Compilador();
    String codiStr = "var a=1 ;";
    codiStr += "var b=5 ;";
    codiStr += "add(a,b,b);";
    codiStr += "call(Funcio1);";
    codiStr += "function Funcio1;";
    codiStr += "var r=0;";
    codiStr += "var b=6;";
    codiStr += "add(r,b,b);";
    codiStr += "return;";
    
    compilador.compilaCodiStr(codiStr);

    System.out.println(compilador.toString());
    
  }

}
