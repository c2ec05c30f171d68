/*
 * Handles a first argument that is a ground, non-empty list. It splits the list into head and tail
 * and cuts back to the entry choicepoint. It then returns a chain of continuations, each built
 * around its successor, so they run from the returned gen_put_args_8 through assign_sreg_5 and a
 * unification to gen_put_list_8, and finally to the caller's cont.
 */
package com.googlecode.valnovik.compiler.pl2am;

import com.googlecode.valnovik.builtin.PRED_$unify_2;
import com.googlecode.valnovik.lang.IllegalTypeException;
import com.googlecode.valnovik.lang.IntegerTerm;
import com.googlecode.valnovik.lang.ListTerm;
import com.googlecode.valnovik.lang.Operation;
import com.googlecode.valnovik.lang.Prolog;
import com.googlecode.valnovik.lang.StructureTerm;
import com.googlecode.valnovik.lang.Term;
import com.googlecode.valnovik.lang.VariableTerm;

final
class PRED_gen_put_8_6 extends Operation {
  public PRED_gen_put_8_6() {}
  @Override
  public Operation exec(Prolog engine) {
    Term arg1 = engine.areg1;
    Term arg2 = engine.areg2;
    Term arg3 = engine.areg3;
    Term arg4 = engine.areg4;
    Term arg5 = engine.areg5;
    Term arg6 = engine.areg6;
    Term arg7 = engine.areg7;
    Term arg8 = engine.areg8;
    Operation cont = engine.cont;
    Term l1 = new VariableTerm(engine);
    // A fresh variable holds the cut barrier B0, so the cut below can drop choicepoints made since
    // this call began.
    if (!l1.unify(new IntegerTerm(engine.B0), engine.trail)) {
       return engine.fail();
    }
    Term l2 = arg1.dereference();
    // A non-ground first argument fails here, before anything is bound.
    if (!l2.isGround()) {
       return engine.fail();
    }
    Term l3 = new VariableTerm(engine);
    Term l4 = new VariableTerm(engine);
    if (!l2.unify(new ListTerm(l3, l4), engine.trail)) {
       return engine.fail();
    }
    Term l5 = new VariableTerm(engine);
    if (!l5.unify(arg7, engine.trail)) {
       return engine.fail();
    }
    Term l6 = l1.dereference();
    if (! l6.isInteger()) {
        throw new IllegalTypeException("integer", l6);
    }
    // Cutting only after the ground and list tests pass means a ground list never reaches a later
    // alternative.
    engine.cut(((IntegerTerm) l6).intValue());
    Term l8 = new ListTerm(l4, PRED_gen_put_8.s6);
    Term l7 = new ListTerm(l3, l8);
    Term l11 = new VariableTerm(engine);
    Term l12 = new VariableTerm(engine);
    Term l13 = new ListTerm(l12, PRED_gen_put_8.s6);
    Term l10 = new ListTerm(l11, l13);
    Term l14 = new VariableTerm(engine);
    Term l15 = new VariableTerm(engine);
    Term l16[] = {l2, PRED_gen_put_8.s16};
    Term l9 = new StructureTerm(PRED_gen_put_8.s12, l16);
    Term l17 = new VariableTerm(engine);
    Term l18 = new VariableTerm(engine);
    Term l19 = new VariableTerm(engine);
    Term l20 = new VariableTerm(engine);
    Term l21 = new ListTerm(l12, PRED_gen_put_8.s6);
    Term l22 = new ListTerm(l11, l21);
    // l22 has the same shape as l10 and shares l11 and l12, so what gen_put_args_8 binds them to
    // reaches gen_put_list_8.
    Operation l23 = new PRED_gen_put_list_8(l22, l17, l18, arg2, l19, arg6, l20, arg8, cont);
    // This runs before gen_put_list_8 and ties its output l20 to the l15 that gen_put_args_8
    // produced.
    Operation l24 = new PRED_$unify_2(l20, l15, l23);
    Operation l25 = new PRED_assign_sreg_5(l9, l17, l18, l14, l19, l24);
    return new PRED_gen_put_args_8(l7, l10, arg3, arg4, arg5, l14, l5, l15, l25);
  }
}
