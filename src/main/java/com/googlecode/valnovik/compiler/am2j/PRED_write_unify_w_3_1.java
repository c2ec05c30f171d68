/*
 * Clause 1 of write_unify_w/3. It applies only when the instruction is unbound. It then cuts away
 * every remaining alternative, reports unboundMessage through am2j_error/1 and fails, so the whole
 * call fails after the message.
 */
package com.googlecode.valnovik.compiler.am2j;

import com.googlecode.valnovik.builtin.PRED_fail_0;
import com.googlecode.valnovik.lang.IllegalTypeException;
import com.googlecode.valnovik.lang.IntegerTerm;
import com.googlecode.valnovik.lang.Operation;
import com.googlecode.valnovik.lang.Prolog;
import com.googlecode.valnovik.lang.Term;
import com.googlecode.valnovik.lang.VariableTerm;

final class PRED_write_unify_w_3_1 extends Operation
{
  /** First clause code for write_unify_w/3:
    *  reports an unbound variable and fails.
    */
  @Override
  public Operation exec(Prolog engine)
  {
    Term a1 = engine.areg1;
    Term a2 = engine.areg2;
    Term a3 = engine.areg3;
    Operation cont = engine.cont;

    // Captures the cut barrier B0 as a term before any test, so that the cut below can read it
    // back.
    Term i$1 = new VariableTerm(engine);
    if (!i$1.unify(new IntegerTerm(engine.B0), engine.trail)) {
      return (engine.fail());
    }
    // A bound instruction fails here, and the choice point moves on to the next clause.
    if (!a1.dereference().isVariable()) {
      return (engine.fail());
    }
    {
      Term t$1 = i$1.dereference();
      if (!t$1.isInteger()) {
        throw new IllegalTypeException("integer", t$1);
      }
      // Cuts back to B0, dropping the other clauses. Backtracking after the error therefore cannot
      // retry a later clause with the unbound instruction.
      engine.cut(((IntegerTerm) t$1).intValue());
    }
    {
      // The error report continues into fail/0, so the call fails once the message is out.
      PRED_fail_0 x1$1 = new
        PRED_fail_0(cont);
      return new PRED_am2j_error_1(
        PRED_write_unify_w_3.unboundMessage,
        x1$1);
    }
  }
}
