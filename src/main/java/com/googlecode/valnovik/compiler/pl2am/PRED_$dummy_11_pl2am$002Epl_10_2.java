/*
 * Fallback clause of the ten-argument predicate, reached only when $dummy_12 fails before the cut.
 * With A4 bound to 3 and A7 to x, A2 becomes 4 and A3 becomes [x|A5].
 */
package com.googlecode.valnovik.compiler.pl2am;

import com.googlecode.valnovik.lang.Arithmetic;
import com.googlecode.valnovik.lang.BuiltinException;
import com.googlecode.valnovik.lang.ListTerm;
import com.googlecode.valnovik.lang.Operation;
import com.googlecode.valnovik.lang.Prolog;
import com.googlecode.valnovik.lang.Term;

final class PRED_$dummy_11_pl2am$002Epl_10_2 extends Operation
{
  // Second clause: A2 is A4+1, A3=[A7|A5].
  public Operation exec(Prolog engine)
  {
    Term a1 = engine.areg1;
    Term a2 = engine.areg2;
    Term a3 = engine.areg3;
    Term a4 = engine.areg4;
    Term a5 = engine.areg5;
    Term a6 = engine.areg6;
    Term a7 = engine.areg7;
    Term a8 = engine.areg8;
    Term a9 = engine.aregs[0];
    Term a10 = engine.aregs[1];
    Operation cont = engine.cont;

    try {
      if (! a2.unify(Arithmetic.evaluate(a4).add(PRED_$dummy_11_pl2am$002Epl_10.one), engine.trail))
        return engine.fail();
    } catch (BuiltinException b) {
      // The evaluation error is tagged with this clause as its goal before it is rethrown, so
      // whoever handles it can see which goal raised it.
      b.goal = this;
      throw b;
    }
    if (! a3.unify(new ListTerm(a7, a5), engine.trail))
      return engine.fail();

    return cont;
  }
}
