package com.googlecode.valnovik.compiler.pl2am;

import com.googlecode.valnovik.lang.ListTerm;
import com.googlecode.valnovik.lang.Operation;
import com.googlecode.valnovik.lang.Prolog;
import com.googlecode.valnovik.lang.Term;

/**
 * Clause 1 of gen_put/8: a variable that already has a register (not void) is there; nothing is
 * emitted and both states pass through.
 */
final
class PRED_gen_put_8_1 extends Operation {
  @Override
  public Operation exec(Prolog engine) {
    Term arg1 = engine.areg1.dereference();
    Operation cont = engine.cont;
    if (!arg1.isVariable())
      return engine.fail();
    // An entry in Vars0 (areg3) is needed; without one the variable is new, and clause 2 takes it.
    ListTerm e = PRED_allocated_3.entryOf(engine.areg3, arg1);
    if (e == null)
      return engine.fail();
    // The second element of the entry is the register.
    Term reg = ((ListTerm) e.cdr().dereference()).car().dereference();
    // A void variable has no register; clause 2 gives it a fresh one.
    if (reg == PRED_gen_put_8.s1)
      return engine.fail();
    // The cut comes after both tests, so a new or void variable still reaches clause 2.
    engine.neckCut();
    // Reg is the known register, and Vars, Info and Code all pass through unchanged.
    if (!engine.areg2.unify(reg, engine.trail) || !engine.areg3.unify(engine.areg4, engine.trail)
        || !engine.areg5.unify(engine.areg6, engine.trail) || !engine.areg7.unify(engine.areg8, engine.trail))
      return engine.fail();
    return cont;
  }
}
