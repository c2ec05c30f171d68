/*
 * Second clause: when the list starts with A:B, it emits A:[] as the next item and continues with
 * [B|Rest]. So a:(b:c) yields a:[], b:[] and then c.
 */
package com.googlecode.valnovik.compiler.pl2am;

import com.googlecode.valnovik.lang.ListTerm;
import com.googlecode.valnovik.lang.Operation;
import com.googlecode.valnovik.lang.Prolog;
import com.googlecode.valnovik.lang.StructureTerm;
import com.googlecode.valnovik.lang.Term;
import com.googlecode.valnovik.lang.VariableTerm;

final class PRED_flatten_code_3_2 extends Operation {
  @Override
  public Operation exec(Prolog engine) {
    Term r1 = engine.areg1;
    Term r2 = engine.areg2;
    Term r3 = engine.areg3;
    Operation cont = engine.cont;
    Term arg1, cdr;
    Term first = r1.dereference();
    if (first.isList()) {
      Term[] t3 = { ((ListTerm) first).car(), ((ListTerm) first).cdr() };
      arg1 = t3[0];
      cdr = t3[1];
    } else if (first.isVariable()) {
      arg1 = new VariableTerm(engine);
      cdr = new VariableTerm(engine);
      ((VariableTerm) first).bind(new ListTerm(arg1, cdr), engine.trail);
    } else
      return engine.fail();
    Term arg2, arg3;
    Term head = arg1.dereference();
    // A head that is neither ':'/2 nor unbound fails here, before the cut, so the next clause can
    // take it.
    if (head.isStructure()) {
      if (!PRED_flatten_code_3.CONS.equals(((StructureTerm) head).functor()))
        return engine.fail();
      Term[] t4 = ((StructureTerm) head).args();
      arg2 = t4[0];
      arg3 = t4[1];
    } else if (head.isVariable()) {
      arg2 = new VariableTerm(engine);
      arg3 = new VariableTerm(engine);
      Term[] t3 = { arg2, arg3 };
      ((VariableTerm) head).bind(new StructureTerm(PRED_flatten_code_3.CONS, t3), engine.trail);
    } else
      return engine.fail();
    // The cut runs before Out is unified. Once the head matches, a mismatch in Out fails the whole
    // call instead of trying clauses 3 and 4.
    engine.neckCut();
    // t2 is the rest of the output; the recursive step fills it in.
    Term t2 = new VariableTerm(engine);
    Term[] t3 = { arg2, PRED_flatten_code_3.NIL };
    StructureTerm t4 = new StructureTerm(PRED_flatten_code_3.CONS, t3);
    Term t5 = new ListTerm(t4, t2);
    if (!r2.unify(t5, engine.trail))
      return engine.fail();
    // Tail call with the same cont, so this step builds no new continuation.
    engine.areg1 = new ListTerm(arg3, cdr);
    engine.areg2 = t2;
    engine.areg3 = r3;
    engine.cont = cont;
    return PRED_flatten_code_3.flatten_code_3_top;
  }
}
