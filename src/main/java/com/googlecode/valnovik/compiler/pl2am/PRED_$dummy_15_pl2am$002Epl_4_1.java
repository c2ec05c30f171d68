/*
 * First clause: matches arg3 against arg2:arg4, commits with a cut, then unifies arg1 with arg4.
 * If arg3 does not match, it fails before the cut and the second clause runs instead.
 */
package com.googlecode.valnovik.compiler.pl2am;

import com.googlecode.valnovik.lang.IllegalTypeException;
import com.googlecode.valnovik.lang.IntegerTerm;
import com.googlecode.valnovik.lang.Operation;
import com.googlecode.valnovik.lang.Prolog;
import com.googlecode.valnovik.lang.StructureTerm;
import com.googlecode.valnovik.lang.Term;
import com.googlecode.valnovik.lang.VariableTerm;

final class PRED_$dummy_15_pl2am$002Epl_4_1 extends Operation {
  public Operation exec(Prolog engine) {
    Term arg1 = engine.areg1;
    Term arg2 = engine.areg2;
    Term arg3 = engine.areg3;
    Term arg4 = engine.areg4;
    Operation cont = engine.cont;

    // remember the choice point to cut back to
    Term g0 = new VariableTerm(engine);
    // Keeps the B0 value recorded by the entry operation in a term, so the cut below can read it
    // back as an integer.
    if ( ! g0.unify(new IntegerTerm(engine.B0), engine.trail)) {
      return engine.fail();
    }
    // arg3 = arg2:arg4
    Term[] t0 = new Term[2];
    t0[0] = arg2;
    t0[1] = arg4;
    Term g1 = new StructureTerm(PRED_$dummy_15_pl2am$002Epl_4.COLON, t0);

    // Example: arg3 = m:foo with arg2 and arg4 unbound binds arg2 = m and arg4 = foo, so arg1 must
    // then unify with foo. A plain atom in arg3 fails here.
    if ( ! arg3.unify(g1, engine.trail)) {
      return engine.fail();
    }
    // cut back to the remembered choice point
    g0 = g0.dereference();
    if ( !  g0.isInteger()) {
	throw new IllegalTypeException("integer",g0);
    }
    // After this cut, a failed arg1 unification no longer falls back to the second clause; the
    // whole call fails.
    engine.cut(((IntegerTerm) g0).intValue());
    if ( ! arg1.unify(arg4, engine.trail)) {
      return engine.fail();
    }
    return cont;
  }
}
