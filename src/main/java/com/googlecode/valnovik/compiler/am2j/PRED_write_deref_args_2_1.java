/*
 * Matches an empty list as the first argument, binding an unbound first argument to it, and then
 * cuts away the other clauses of this call.
 */
package com.googlecode.valnovik.compiler.am2j;

import com.googlecode.valnovik.lang.Operation;
import com.googlecode.valnovik.lang.Prolog;
import com.googlecode.valnovik.lang.Term;
import com.googlecode.valnovik.lang.VariableTerm;

// write_deref_args([], B) :- !.
final 
class PRED_write_deref_args_2_1 extends Operation
{

// write_deref_args([], B) :- !.
  @Override
  public Operation exec(Prolog Engine)
  {
    Term arg1 = Engine.areg1;
    Term arg2 = Engine.areg2;
    Operation code = Engine.cont;

    Term a0 = arg1.dereference();

    ob1:
    {
      if (a0.isSymbol())
        {
          // An atom other than the empty list fails this clause.
          if (!a0.equals(PRED_write_deref_args_2.s1)) {
                return Engine.fail();
              }

          break ob1;
        }

      if (a0.isVariable())
        {

          ((VariableTerm) a0).bind(PRED_write_deref_args_2.s1, Engine.trail);

          break ob1;
        }

      return Engine.fail();
    }

    // neckCut removes the choice points made since setB0 ran in the top operation, so the list
    // clauses are never retried after the recursion ends.
    Engine.neckCut();

    return code;
  }

}
