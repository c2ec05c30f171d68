/*
 * Runs the second clause of write_constructor/2. It never inspects the first argument. It returns
 * a chain, built in reverse so that ct5 runs first, which writes a tab of si8, then s14, a
 * newline, a tab of si2 and s15 to the second argument's stream, and then passes control to the
 * caller's continuation.
 */
package com.googlecode.valnovik.compiler.am2j;

import com.googlecode.valnovik.builtin.PRED_nl_1;
import com.googlecode.valnovik.builtin.PRED_tab_2;
import com.googlecode.valnovik.builtin.PRED_write_2;
import com.googlecode.valnovik.lang.Operation;
import com.googlecode.valnovik.lang.Prolog;
import com.googlecode.valnovik.lang.Term;

// Last clause: writes the closing lines of the constructor.
final 
class PRED_write_constructor_2_2 extends Operation
{

  @Override
  public Operation exec(Prolog Engine)
  {
    final Term arg1 = Engine.areg1;
    final Term arg2 = Engine.areg2;
    final Operation code = Engine.cont;

    final Operation ct0 = code;
    final Operation ct1 = new PRED_write_2(arg2, PRED_write_constructor_2.s15, ct0);
    final Operation ct2 = new PRED_tab_2(arg2, PRED_write_constructor_2.si2, ct1);
    final Operation ct3 = new PRED_nl_1(arg2, ct2);
    final Operation ct4 = new PRED_write_2(arg2, PRED_write_constructor_2.s14, ct3);
    final Operation ct5 = new PRED_tab_2(arg2, PRED_write_constructor_2.si8, ct4);

    return ct5;
  }

}
