/*
 * Fallback clause of optimize_recursive_call/3, which unifies the third argument with the second
 * and ignores the first, so without the flag the output equals the input.
 */
package com.googlecode.valnovik.compiler.pl2am;

import com.googlecode.valnovik.lang.Operation;
import com.googlecode.valnovik.lang.Prolog;
import com.googlecode.valnovik.lang.Term;

final class PRED_optimize_recursive_call_3_2 extends Operation
{
  final public Operation exec(Prolog engine)
  {

    Term arg1 = engine.areg1;
    Term arg2 = engine.areg2;
    Term arg3 = engine.areg3;
    Operation cont = engine.cont;

    if (!arg2.unify(arg3, engine.trail))
      return engine.fail();
    return cont;
  }
}
