/*
 * Clause 3 is the fallback for any list entry. The output head becomes
 * '$new_indexing_hash'(Package, Entry, _), where Package comes from the first package_name fact in
 * the pl2am module, and a cut then commits before both tails are recursed on. An entry that
 * reaches this clause after clause 2 fails is kept unchanged inside the hash term. Examples are an
 * atom, or an F/A that has no internal_predicates fact.
 */
package com.googlecode.valnovik.compiler.pl2am;

import com.googlecode.valnovik.builtin.PRED_$cut_1;
import com.googlecode.valnovik.builtin.PRED_clause_2;
import com.googlecode.valnovik.lang.IntegerTerm;
import com.googlecode.valnovik.lang.ListTerm;
import com.googlecode.valnovik.lang.Operation;
import com.googlecode.valnovik.lang.Prolog;
import com.googlecode.valnovik.lang.StructureTerm;
import com.googlecode.valnovik.lang.Term;
import com.googlecode.valnovik.lang.VariableTerm;

final class PRED_collect_init_cls_2_3 extends Operation
{
  public Operation exec(Prolog engine) {
    Term a1 = engine.areg1;
    Term a2 = engine.areg2;
    Operation cont = engine.cont;

    Term arg1 = a1.dereference();

    Term h, t;

    // As in clause 2, the input must be a list cell, and an unbound input is bound to a fresh
    // [H|T].
    if (arg1.isList()) {
      Term[] args = { ((ListTerm) arg1).car(), ((ListTerm) arg1).cdr() };
      h = args[0];
      t = args[1];
    } else if (arg1.isVariable()) {
      h = new VariableTerm(engine);
      t = new VariableTerm(engine);

      ((VariableTerm) arg1).bind(new ListTerm(h,t), engine.trail);
    } else {
      return engine.fail();
    }

    Term Y_H = a2.dereference();
    Term Y_H_car, Y_H_cdr;

    // The output head is matched against the hash term below, and its tail goes to the recursive
    // call.
    if (Y_H.isList()) {
      Term[] args = { ((ListTerm) Y_H).car(), ((ListTerm) Y_H).cdr() };
      Y_H_car = args[0];
      Y_H_cdr = args[1];
    } else if (Y_H.isVariable()) {
      Y_H_car = new VariableTerm(engine);
      Y_H_cdr = new VariableTerm(engine);

      ((VariableTerm) Y_H).bind(new ListTerm(Y_H_car,Y_H_cdr), engine.trail);
    } else {
      return engine.fail();
    }

    Term arg2 = Y_H_car.dereference();

    Term hash, head;

    // An existing output head must use the '$new_indexing_hash'/3 functor, and its second argument
    // must unify with the input entry; its third argument is not examined.
    if (arg2.isStructure()) {
      if (!PRED_collect_init_cls_2.NEW_INDEXING_HASH_3.equals(((StructureTerm) arg2).functor())) {
        return engine.fail();
      }

      Term[] args = ((StructureTerm) arg2).args();
      hash = args[0];
      head = args[1];
      if (!h.unify(head, engine.trail)) {
        return engine.fail();
      }
    } else if (arg2.isVariable()) {
      // An unbound output head is bound to a new term holding a fresh first argument, the entry
      // itself and a fresh third argument.
      hash = new VariableTerm(engine);

      Term[] args = { hash, h, new VariableTerm(engine) };
      ((VariableTerm) arg2).bind(new StructureTerm(PRED_collect_init_cls_2.NEW_INDEXING_HASH_3, args), engine.trail);
    } else {
      return engine.fail();
    }

    // B0 is fresh, so this binds it to the barrier from setB0; the cut after clause/2 drops any
    // further package_name solutions.
    Term B0 = new VariableTerm(engine);
    if (!B0.unify(new IntegerTerm(engine.B0), engine.trail)) {
      return engine.fail();
    }

    // The hash term's first argument is what clause/2 binds through package_name(P); with no such
    // fact, this clause fails and so does the call, since clause 3 is the last alternative for a
    // list.
    Term[] args1 = { hash };
    StructureTerm tmp_3 = new StructureTerm(PRED_collect_init_cls_2.PACKAGE_NAME_1,args1);

    Term[] args0 = { PRED_collect_init_cls_2.MODULE_NAME, tmp_3 };
    StructureTerm tmp_1 = new StructureTerm(PRED_collect_init_cls_2.COLON_2, args0);

    // The recursion reuses the caller's continuation, so once clause 1 matches the empty tail,
    // control returns to the original caller.
    PRED_collect_init_cls_2 collect_init_cls_2 = new PRED_collect_init_cls_2(t, Y_H_cdr, cont);

    // cut_(B0, collect_init_cls_2)
    PRED_$cut_1 cut_ = new PRED_$cut_1(B0, collect_init_cls_2);

    // clause(tmp_1, _, cut_)
    PRED_clause_2 clause_2 = new PRED_clause_2(tmp_1, new VariableTerm(engine), cut_);

    return clause_2;
  }
}
