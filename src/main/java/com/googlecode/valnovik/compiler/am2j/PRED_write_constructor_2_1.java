/*
 * Runs the first clause of write_constructor/2. It matches the first argument against a
 * two-argument s1 structure, or builds one, and then returns a chain of continuations that write
 * to the stream given as the second argument. The chain is built from the last goal backwards, so
 * ct13 runs first and each goal hands control to the one built just before it. The closing fail
 * drives backtracking into for/3, which binds V1 to each next value and writes one more line each
 * time, until for/3 has no values left.
 */
package com.googlecode.valnovik.compiler.am2j;

import com.googlecode.valnovik.builtin.PRED_$greater_than_2;
import com.googlecode.valnovik.builtin.PRED_fail_0;
import com.googlecode.valnovik.builtin.PRED_nl_1;
import com.googlecode.valnovik.builtin.PRED_tab_2;
import com.googlecode.valnovik.builtin.PRED_write_2;
import com.googlecode.valnovik.lang.Operation;
import com.googlecode.valnovik.lang.Prolog;
import com.googlecode.valnovik.lang.StructureTerm;
import com.googlecode.valnovik.lang.Term;
import com.googlecode.valnovik.lang.VariableTerm;

// First clause: writes the constructor header, then loops over the arity with for/3 and ends in fail.
final 
class PRED_write_constructor_2_1 extends Operation
{

  @Override
  public Operation exec(Prolog Engine)
  {
    Term arg1 = Engine.areg1;
    Term arg2 = Engine.areg2;
    Operation code = Engine.cont;

    // The argument may be a variable already bound to the real term, so it is dereferenced before
    // its kind is tested.
    Term a0 = arg1.dereference();

    Term a0_0;
    Term a0_1;

    ob1:
    {
      if (a0.isStructure())
        {
          if (!PRED_write_constructor_2.s1.equals(((StructureTerm) a0).functor())) {
                return Engine.fail();
              }

          final Term[] a0_x = ((StructureTerm) a0).args();
          a0_0 = a0_x[0];
          a0_1 = a0_x[1];
          break ob1;
        }

      // An unbound first argument is bound to a new s1 structure with two fresh variables. The
      // binding is recorded on the trail, so backtracking undoes it.
      if (a0.isVariable())
        {

          a0_0 = new VariableTerm(Engine);
          a0_1 = new VariableTerm(Engine);
          final Term[] a0_x =
            {a0_0, a0_1};
          ((VariableTerm) a0)
            .bind(new StructureTerm(PRED_write_constructor_2.s1, a0_x), Engine.trail);

          break ob1;
        }

      // An atom, number or list as the first argument makes this clause fail.
      return Engine.fail();
    }

    final Term[] a1_x =
      {a0_0, a0_1};
    final Term a1 = new StructureTerm(PRED_write_constructor_2.s1, a1_x);
    final VariableTerm V1 = new VariableTerm(Engine);

    final Operation ct0 = code;
    final Operation ct1 = new PRED_fail_0(ct0);
    final Operation ct2 = new PRED_nl_1(arg2, ct1);
    final Operation ct3 = new PRED_write_2(arg2, PRED_write_constructor_2.s13, ct2);
    final Operation ct4 = new PRED_write_2(arg2, V1, ct3);
    final Operation ct5 = new PRED_write_2(arg2, PRED_write_constructor_2.s12, ct4);
    final Operation ct6 = new PRED_write_2(arg2, PRED_write_constructor_2.s11, ct5);
    final Operation ct7 = new PRED_write_2(arg2, V1, ct6);
    final Operation ct8 = new PRED_write_2(arg2, PRED_write_constructor_2.s10, ct7);
    final Operation ct9 = new PRED_write_2(arg2, PRED_write_constructor_2.s9, ct8);
    final Operation cta = new PRED_tab_2(arg2, PRED_write_constructor_2.si8, ct9);
    final Operation ctb = new PRED_for_3(V1, PRED_write_constructor_2.si7, a0_1, cta);
    // If this comparison of the second argument with si6 fails, the loop is skipped and
    // backtracking starts at once. Text already sent to the stream is not taken back.
    final Operation ctc = new PRED_$greater_than_2(a0_1, PRED_write_constructor_2.si6, ctb);
    final Operation ctd = new PRED_nl_1(arg2, ctc);
    final Operation cte = new PRED_write_2(arg2, PRED_write_constructor_2.s5, ctd);
    final Operation ctf = new PRED_$dummy_19_am2j$002Epl_2(a0_1, arg2, cte);
    final Operation ct10 = new PRED_write_2(arg2, PRED_write_constructor_2.s4, ctf);
    final Operation ct11 = new PRED_write_class_name_2(a1, arg2, ct10);
    final Operation ct12 = new PRED_write_2(arg2, PRED_write_constructor_2.s3, ct11);
    final Operation ct13 = new PRED_tab_2(arg2, PRED_write_constructor_2.si2, ct12);

    return ct13;
  }

}
