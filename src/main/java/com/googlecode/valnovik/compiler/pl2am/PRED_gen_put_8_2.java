package com.googlecode.valnovik.compiler.pl2am;

import com.googlecode.valnovik.lang.ListTerm;
import com.googlecode.valnovik.lang.Operation;
import com.googlecode.valnovik.lang.Prolog;
import com.googlecode.valnovik.lang.StructureTerm;
import com.googlecode.valnovik.lang.Term;
import com.googlecode.valnovik.lang.VariableTerm;

/**
 * Clause 2 of gen_put/8: a variable met for the first time gets a new register through
 * assign_reg, and put_var(Reg) creates it. A void variable is not recorded, since it occurs once.
 */
final
class PRED_gen_put_8_2 extends Operation {
  @Override
  public Operation exec(Prolog engine) {
    Term arg1 = engine.areg1.dereference();
    Term arg2 = engine.areg2;
    Operation cont = engine.cont;
    // Reached only for a variable not yet recorded or a void one, since clause 1 took the rest.
    if (!arg1.isVariable())
      return engine.fail();
    engine.neckCut();
    // A variable declares no constant, so Info passes through.
    if (!engine.areg5.unify(engine.areg6, engine.trail))
      return engine.fail();
    // Code = [put_var(Reg) | Tail]; Reg is still unbound here and assign_reg binds it next.
    Term code = new ListTerm(new StructureTerm(PRED_gen_put_8.s2, new Term[] {arg2}), engine.areg8);
    if (!engine.areg7.unify(code, engine.trail))
      return engine.fail();
    // Clause 1 took every recorded variable but a void one, which is not recorded again.
    Term key = PRED_allocated_3.entryOf(engine.areg3, arg1) != null ? new VariableTerm(engine) : arg1;
    // Runs last, taking Vars0 to Vars.
    return new PRED_assign_reg_5(key, arg2, PRED_gen_put_8.s20, engine.areg3, engine.areg4, cont);
  }
}
