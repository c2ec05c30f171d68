/*
 * First clause of gen_put_con/8: when V is unbound it commits, sets V to yes and copies R to the
 * fourth argument. It then calls add_instr with put_con(C, R), A5 and A6 before linking A8 to A7.
 */
package com.googlecode.valnovik.compiler.pl2am;

import com.googlecode.valnovik.builtin.PRED_$unify_2;
import com.googlecode.valnovik.lang.IllegalTypeException;
import com.googlecode.valnovik.lang.IntegerTerm;
import com.googlecode.valnovik.lang.Operation;
import com.googlecode.valnovik.lang.Prolog;
import com.googlecode.valnovik.lang.StructureTerm;
import com.googlecode.valnovik.lang.Term;
import com.googlecode.valnovik.lang.VariableTerm;

final
class PRED_gen_put_con_8_1 extends Operation {
  /* gen_put_con(C, R, V, R, A5, A6, A7, A8) :- var(V), !, V = yes, add_instr(put_con(C, R), A5, A6), A8 = A7 */
  public
  Operation exec(Prolog engine) {
    Term A1 = engine.areg1;
    Term A2 = engine.areg2;
    Term A3 = engine.areg3;
    Term A4 = engine.areg4;
    Term A5 = engine.areg5;
    Term A6 = engine.areg6;
    Term A7 = engine.areg7;
    Term A8 = engine.areg8;
    Operation cont = engine.cont;

    Term t0;
    Term t1;

    // cut barrier of this clause
    t1 = new VariableTerm(engine);
    // t1 now holds the barrier from setB0, which the cut below reads back.
    if (!t1.unify(new IntegerTerm(engine.B0), engine.trail)) {
      return engine.fail();
    }
    t0 = A3.dereference();
    // A bound V falls through to the fail at the end, which backtracks into clause 2.
    if (t0.isVariable()) {
      Term t2 = new VariableTerm(engine);
      // t2 takes A7 here and t3 later takes t2. A8 is unified with t3 only after add_instr, so A8
      // = A7 runs last, as the clause orders it.
      if (!t2.unify(A7, engine.trail)) {
	return engine.fail();
      }

      // !
      Term a0 = t1.dereference();
      // t1 was bound to an IntegerTerm above, so this check holds.
      if (!a0.isInteger()) throw new IllegalTypeException("integer", a0);
      engine.cut(((IntegerTerm)a0).intValue());

      if (!t0.unify(PRED_gen_put_con_8.YES, engine.trail)) {
	return engine.fail();
      }

      if (!A2.unify(A4, engine.trail)) {
	return engine.fail();
      }

      Term t3 = new VariableTerm(engine);
      if (!t3.unify(t2, engine.trail)) {
	return engine.fail();
      }

      Term t4;
      Term[] t4args = {A1, A2};
      t4 = new StructureTerm(PRED_gen_put_con_8.PUT_CON, t4args);

      PRED_$unify_2 unify_2 =
	new PRED_$unify_2(A8,
			  t3,
			  cont);
      PRED_add_instr_3 add_instr_3 =
	new PRED_add_instr_3(t4,
			     A5,
			     A6,
			     unify_2);
      return add_instr_3;
    }

    return engine.fail();
  }
}
