/*
 * One class serves three clauses of gen_put/8, and the kind symbol fixed at construction chooses
 * the type test, the declaring predicate and the key's tag. After the test and the cut,
 * assign_sreg maps the key in Info0 to sreg, a flag and an intermediate Info. The gen_put_int,
 * gen_put_float or gen_put_con goal then takes Reg, that Info, and Code..Tail, and produces the
 * final Info.
 */
package com.googlecode.valnovik.compiler.pl2am;

import com.googlecode.valnovik.lang.Operation;
import com.googlecode.valnovik.lang.Prolog;
import com.googlecode.valnovik.lang.StructureTerm;
import com.googlecode.valnovik.lang.SymbolTerm;
import com.googlecode.valnovik.lang.Term;
import com.googlecode.valnovik.lang.VariableTerm;

/**
 * Clauses 3 to 5 of gen_put/8, for an integer (int), a float (flo) and an atom (con): the constant
 * gets a static register through assign_sreg, declared once by gen_put_int, gen_put_float or
 * gen_put_con.
 */
final
class PRED_gen_put_8_3 extends Operation {
  private final SymbolTerm kind;

  PRED_gen_put_8_3(SymbolTerm kind) {
    this.kind = kind;
  }

  @Override
  public Operation exec(Prolog engine) {
    Term arg1 = engine.areg1.dereference();
    Operation cont = engine.cont;
    // Anything other than int or flo takes the atom test, so a constant of the wrong type fails
    // through to the next clause.
    if (kind == PRED_gen_put_8.s3 ? !arg1.isInteger() : kind == PRED_gen_put_8.s4 ? !arg1.isDouble() : !arg1.isSymbol())
      return engine.fail();
    engine.neckCut();
    // A constant takes no clause register, so Vars0 and Vars are the same.
    if (!engine.areg3.unify(engine.areg4, engine.trail))
      return engine.fail();
    Term sreg = new VariableTerm(engine);
    Term flag = new VariableTerm(engine);
    Term info = new VariableTerm(engine);
    Operation put;
    if (kind == PRED_gen_put_8.s3)
      put = new PRED_gen_put_int_8(arg1, sreg, flag, engine.areg2, info, engine.areg6, engine.areg7, engine.areg8, cont);
    else if (kind == PRED_gen_put_8.s4)
      put = new PRED_gen_put_float_8(arg1, sreg, flag, engine.areg2, info, engine.areg6, engine.areg7, engine.areg8, cont);
    else
      put = new PRED_gen_put_con_8(arg1, sreg, flag, engine.areg2, info, engine.areg6, engine.areg7, engine.areg8, cont);
    // The key has the form Constant:Kind, for example 3:int for the integer 3; gen_get_7_10 builds
    // f/N:con the same way.
    Term key = new StructureTerm(PRED_gen_put_8.s12, new Term[] {arg1, kind});
    // assign_sreg runs before the declaring goal, so sreg, flag and info are set by the time that
    // goal reads them.
    return new PRED_assign_sreg_5(key, sreg, flag, engine.areg5, info, put);
  }
}
