/*
 * Clause 8 of write_unify_w/3, reached for any instruction that no earlier clause took. It reports
 * the instruction as invalid and then fails.
 */
package com.googlecode.valnovik.compiler.am2j;

import com.googlecode.valnovik.builtin.PRED_fail_0;
import com.googlecode.valnovik.lang.ListTerm;
import com.googlecode.valnovik.lang.Operation;
import com.googlecode.valnovik.lang.Prolog;
import com.googlecode.valnovik.lang.Term;

final class PRED_write_unify_w_3_8 extends Operation
{
  /** Eighth clause code for write_unify_w/3:
    *  reports an invalid instruction and fails.
    */
  @Override
  public Operation exec(Prolog engine)
  {
    Term a1 = engine.areg1;
    Term a2 = engine.areg2;
    Term a3 = engine.areg3;
    Operation cont = engine.cont;

    {
      // Prepends the instruction itself. For example, foo(1) gives the message [foo(1), is, an,
      // invalid, instruction].
      ListTerm x2$1 = new
        ListTerm(a1, PRED_write_unify_w_3.invalidInstructionMessage);
      PRED_fail_0 x1$1 = new
        PRED_fail_0(cont);
      return new PRED_am2j_error_1(
        x2$1,
        x1$1);
    }
  }
}
