/*
 * Clause that requires the second argument to be an atom. It checks that the first argument is
 * callable, cuts back to the choicepoint level saved on entry, and then passes the arguments, in a
 * new order, to $meta_call_4.
 */
package com.googlecode.valnovik.builtin;

import com.googlecode.valnovik.lang.IntegerTerm;
import com.googlecode.valnovik.lang.Operation;
import com.googlecode.valnovik.lang.Prolog;
import com.googlecode.valnovik.lang.Term;
import com.googlecode.valnovik.lang.VariableTerm;

final class PRED_$meta_call_5_36 extends Operation
{
  @Override
  public Operation exec(Prolog engine)
  {
    Term a1 = engine.areg1;
    Term a2 = engine.areg2;
    Term a3 = engine.areg3;
    Term a4 = engine.areg4;
    Term a5 = engine.areg5;
    Operation cont = engine.cont;
    Term a7;
    // The fresh variable a7 holds engine.B0 as an integer, so the later $cut can cut back to it.
    // If the dereferenced second argument is not a symbol, the clause fails.
    if (((a7 = new VariableTerm(engine)).unify(new IntegerTerm(engine.B0), engine.trail)) && ((a2 = a2.dereference()).isSymbol()))
      return new PRED_callable_1(a1,
              new PRED_$cut_1(a7,
                  new PRED_$meta_call_4(a5, a4, a2, a1, cont)));
    else
      return engine.fail();
  }
}
