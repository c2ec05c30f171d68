/*
 * Runs the last clause, which handles any list head that the earlier clauses did not skip. It
 * builds deref(C, C) from the head and calls write_java0/3 with that term, a fresh variable and
 * the output stream. It then continues with a new write_deref_args/2 call on the tail, which runs
 * once write_java0/3 succeeds.
 */
package com.googlecode.valnovik.compiler.am2j;

import com.googlecode.valnovik.lang.ListTerm;
import com.googlecode.valnovik.lang.Operation;
import com.googlecode.valnovik.lang.Prolog;
import com.googlecode.valnovik.lang.StructureTerm;
import com.googlecode.valnovik.lang.Term;
import com.googlecode.valnovik.lang.VariableTerm;

// write_deref_args([C|D], B) :- write_java0(deref(C, C), _, B), write_deref_args(D, B).
final 
class PRED_write_deref_args_2_5 extends Operation
{

// write_deref_args([C|D], B) :- write_java0(deref(C, C), _, B), write_deref_args(D, B).
  @Override
  public Operation exec(Prolog Engine)
  {
    Term arg1 = Engine.areg1;
    Term arg2 = Engine.areg2;
    Operation code = Engine.cont;

    Term a0 = arg1.dereference();

    Term a0_0;
    Term a0_1;

    ob1:
    {
      if (a0.isList())
        {

          final Term[] a0_x =
            {((ListTerm) a0).car(), ((ListTerm) a0).cdr()};
          a0_0 = a0_x[0];
          a0_1 = a0_x[1];
          break ob1;
        }

      if (a0.isVariable())
        {

          a0_0 = new VariableTerm(Engine);
          a0_1 = new VariableTerm(Engine);
          ((VariableTerm) a0).bind(new ListTerm(a0_0, a0_1), Engine.trail);

          break ob1;
        }

      return Engine.fail();
    }

    final Term[] a2_x =
      {a0_0, a0_0};
    final Term a2 = new StructureTerm(PRED_write_deref_args_2.s5, a2_x);

    // ct0 is ct1's continuation, so the tail is processed only after the head's code is written.
    // For [s(a), b], the second clause drops s(a), this clause writes deref(b, b), and the first
    // clause stops on the empty list.
    final Operation ct0 = new PRED_write_deref_args_2(a0_1, arg2, code);
    final Operation ct1 = new PRED_write_java0_3(a2, new VariableTerm(Engine), arg2, ct0);

    return ct1;
  }

}
