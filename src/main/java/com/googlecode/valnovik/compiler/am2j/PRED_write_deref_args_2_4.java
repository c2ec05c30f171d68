/*
 * Runs the fourth clause: a list whose head is an sf/1 term loses that head, nothing is written,
 * and the predicate recurses on the tail. Binding an unbound list or head to a new list cell or
 * sf(_) term is recorded on the trail, so failure later in the clause restores it.
 */
package com.googlecode.valnovik.compiler.am2j;

import com.googlecode.valnovik.lang.ListTerm;
import com.googlecode.valnovik.lang.Operation;
import com.googlecode.valnovik.lang.Prolog;
import com.googlecode.valnovik.lang.StructureTerm;
import com.googlecode.valnovik.lang.Term;
import com.googlecode.valnovik.lang.VariableTerm;

// write_deref_args([sf(E)|D], B) :- !, write_deref_args(D, B).
final 
class PRED_write_deref_args_2_4 extends Operation
{

// write_deref_args([sf(E)|D], B) :- !, write_deref_args(D, B).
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

    Term a1_0 = a0_0.dereference();

    ob2:
    {
      if (a1_0.isStructure())
        {
          // A head with another functor fails here, which leaves only the general clause as the
          // remaining alternative.
          if (!PRED_write_deref_args_2.s4.equals(((StructureTerm) a1_0).functor())) {
                return Engine.fail();
              }

          final Term[] a1_0_x = ((StructureTerm) a1_0).args();
          break ob2;
        }

      if (a1_0.isVariable())
        {

          final Term[] a1_0_x =
            {new VariableTerm(Engine)};
          ((VariableTerm) a1_0).bind(new StructureTerm(
              PRED_write_deref_args_2.s4, a1_0_x), Engine.trail);

          break ob2;
        }

      return Engine.fail();
    }

    // The cut commits to skipping this element. Otherwise the general clause would run for it on
    // backtracking and write deref code.
    Engine.neckCut();

    // The registers are overwritten only after the cut, and the top operation is re-entered
    // directly with the unchanged continuation.
    Engine.areg1 = a0_1;
    Engine.areg2 = arg2;
    Engine.cont = code;
    return PRED_write_deref_args_2.write_deref_args_2_top;
  }

}
