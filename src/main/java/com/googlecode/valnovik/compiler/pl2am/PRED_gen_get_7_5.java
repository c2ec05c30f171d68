/*
 * Clause 5 of gen_get/7 builds three goals from last to first and returns the first. gen_put
 * threads Vars and Info and writes its code into Code, ending at a fresh code variable. $unify
 * then makes that variable start with get_int and continue to a fresh Tail. gen_get resumes with
 * the remaining pairs from that Tail and the new states.
 */
package com.googlecode.valnovik.compiler.pl2am;

import com.googlecode.valnovik.builtin.PRED_$unify_2;
import com.googlecode.valnovik.lang.ListTerm;
import com.googlecode.valnovik.lang.Operation;
import com.googlecode.valnovik.lang.Prolog;
import com.googlecode.valnovik.lang.StructureTerm;
import com.googlecode.valnovik.lang.Term;
import com.googlecode.valnovik.lang.VariableTerm;

/**
 * Clause 5 of gen_get/7, for Reg = Integer: gen_put gives the integer's static register, then
 * get_int(Integer, SReg, Reg).
 */
final class PRED_gen_get_7_5 extends Operation
{
  @Override
  public Operation exec(Prolog engine) {
    Term a1 = engine.areg1.dereference();
    Operation cont = engine.cont;
    StructureTerm pair = PRED_gen_get_7_2.pair(a1);
    if (pair == null)
      return engine.fail();
    Term t = ((ListTerm) a1).cdr();
    Term value = pair.args()[1].dereference();
    if (!value.isInteger())
      return engine.fail();
    // The cut comes before any goal is built, since a pair with an integer value fits no later
    // clause.
    engine.neckCut();
    Term sreg = new VariableTerm(engine);
    Term vars = new VariableTerm(engine);
    Term info = new VariableTerm(engine);
    Term code = new VariableTerm(engine);
    Term tail = new VariableTerm(engine);
    // sreg is still unbound here; gen_put binds it later, and this instruction sees the binding
    // through the shared variable.
    Term instr = new StructureTerm(PRED_gen_get_7.s5, new Term[] {value, sreg, pair.args()[0]});
    Operation next = new PRED_gen_get_7(t, vars, engine.areg3, info, engine.areg5, tail, engine.areg7, cont);
    next = new PRED_$unify_2(code, new ListTerm(instr, tail), next);
    return new PRED_gen_put_8(value, sreg, engine.areg2, vars, engine.areg4, info, engine.areg6, code, next);
  }
}
