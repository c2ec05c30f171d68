/*
 * Clause 2 handles an input head F/A that is recorded as internal_predicates. The head of the
 * output list becomes every internal_clause of that predicate, each wrapped as assertz((Head :-
 * Body)). The goals clause/2, cut, functor/3, findall/3, two retractall/1 and the recursive call
 * are built in reverse order as a continuation chain, each taking the next goal, and the first
 * goal is returned for the engine to run. All head matching is done before any goal runs.
 */
package com.googlecode.valnovik.compiler.pl2am;

import com.googlecode.valnovik.builtin.PRED_$cut_1;
import com.googlecode.valnovik.builtin.PRED_clause_2;
import com.googlecode.valnovik.builtin.PRED_findall_3;
import com.googlecode.valnovik.builtin.PRED_functor_3;
import com.googlecode.valnovik.builtin.PRED_retractall_1;
import com.googlecode.valnovik.lang.IntegerTerm;
import com.googlecode.valnovik.lang.ListTerm;
import com.googlecode.valnovik.lang.Operation;
import com.googlecode.valnovik.lang.Prolog;
import com.googlecode.valnovik.lang.StructureTerm;
import com.googlecode.valnovik.lang.Term;
import com.googlecode.valnovik.lang.VariableTerm;

final class PRED_collect_init_cls_2_2 extends Operation
{
  public Operation exec(Prolog engine) {
    Term a1 = engine.areg1;
    Term a2 = engine.areg2;
    Operation cont = engine.cont;

    Term arg1 = a1.dereference();

    Term h, t;

    // The input must be a list cell; an unbound input is bound to a fresh [H|T] so that it can be
    // filled in.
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

    Term arg2 = h.dereference();

    Term f, a;

    // The list head must be F/A; if it is not, this clause fails and backtracking tries clause 3,
    // which accepts any head.
    if (arg2.isStructure()) {
      if (!PRED_collect_init_cls_2.SLASH_2.equals(((StructureTerm) arg2).functor())) {
        return engine.fail();
      }

      Term[] args = ((StructureTerm) arg2).args();
      f = args[0];
      a = args[1];
    } else if (arg2.isVariable()) {
      f = new VariableTerm(engine);
      a = new VariableTerm(engine);

      Term[] args = { f, a };
      ((VariableTerm) arg2).bind(new StructureTerm(PRED_collect_init_cls_2.SLASH_2, args), engine.trail);
    } else {
      return engine.fail();
    }

    // The output must also be a cell: its head receives the findall result and its tail is passed
    // to the recursive call.
    Term Y_H = a2.dereference();
    Term Y_H_car, Y_H_cdr;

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

    // B0 is fresh, so this binds it to the barrier from setB0; the cut after clause/2 then removes
    // the clause 3 alternative and any clause/2 choice points, so each entry is handled by one
    // clause only.
    Term B0 = new VariableTerm(engine);
    if (!B0.unify(new IntegerTerm(engine.B0), engine.trail)) {
      return engine.fail();
    }

    Term[] args1 = { f, a };
    StructureTerm tmp_3 = new StructureTerm(PRED_collect_init_cls_2.INTERNAL_PREDICATES_2,args1);

    Term[] args0 = { PRED_collect_init_cls_2.MODULE_NAME, tmp_3 };
    StructureTerm tmp_1 = new StructureTerm(PRED_collect_init_cls_2.COLON_2, args0);

    // VH and VB are shared by the assertz template and the internal_clause goal, so each solution
    // of the goal fills the template; findall collects copies, so VH keeps the unbound arguments
    // it gets from functor/3.
    Term VH = new VariableTerm(engine);
    Term VB = new VariableTerm(engine);
    Term[] tmp_10aargs = { VH, VB };
    Term tmp_10a = new StructureTerm(PRED_collect_init_cls_2.RULE_2,tmp_10aargs);
    Term[] tmp_10args = { tmp_10a };
    Term tmp_10 = new StructureTerm(PRED_collect_init_cls_2.ASSERTZ_1,tmp_10args);
    Term[] args7 = { VH, VB };
    StructureTerm tmp_11 = new StructureTerm(PRED_collect_init_cls_2.INTERNAL_CLAUSE_2,args7);

    Term[] args6 = { PRED_collect_init_cls_2.MODULE_NAME, tmp_11 };
    StructureTerm tmp_9 = new StructureTerm(PRED_collect_init_cls_2.COLON_2, args6);

    // A second internal_predicates(F,A) term with the same contents, used by the first retractall
    // to remove the fact that selected this entry.
    Term[] args10 = { f, a };
    StructureTerm tmp_13 = new StructureTerm(PRED_collect_init_cls_2.INTERNAL_PREDICATES_2,args10);

    Term[] args9 = { PRED_collect_init_cls_2.MODULE_NAME, tmp_13 };
    StructureTerm tmp_12 = new StructureTerm(PRED_collect_init_cls_2.COLON_2, args9);

    // The body is left open, so this retractall removes every internal_clause whose head unifies
    // with the skeleton in VH, which means all clauses of F/A.
    Term[] args14 = { VH, new VariableTerm(engine) };
    StructureTerm tmp_16 = new StructureTerm(PRED_collect_init_cls_2.INTERNAL_CLAUSE_2,args14);

    Term[] args13 = { PRED_collect_init_cls_2.MODULE_NAME, tmp_16 };
    StructureTerm tmp_15 = new StructureTerm(PRED_collect_init_cls_2.COLON_2, args13);

    // The recursion runs last, after the retracts, so a later entry naming the same F/A no longer
    // finds internal_predicates and falls through to clause 3.
    PRED_collect_init_cls_2 collect_init_cls_2 = new PRED_collect_init_cls_2(t, Y_H_cdr, cont);

    // retractall_(tmp_15, collect_init_cls_2)
    PRED_retractall_1 retractall_3 = new PRED_retractall_1(tmp_15, collect_init_cls_2);

    // retractall_(tmp_12, retractall_3)
    PRED_retractall_1 retractall_2 = new PRED_retractall_1(tmp_12, retractall_3);

    // findall_(tmp_10, tmp_9, Y_H_car, retractall_2)
    PRED_findall_3 findall_ = new PRED_findall_3(tmp_10, tmp_9, Y_H_car, retractall_2);

    // Builds Head from F and A: for foo/2, VH becomes foo(_,_), which restricts findall and the
    // second retractall to that predicate.
    PRED_functor_3 functor_ = new PRED_functor_3(VH, f, a, findall_);

    // cut_(B0, functor_)
    PRED_$cut_1 cut_2 = new PRED_$cut_1(B0, functor_);

    // clause(tmp_1, _, cut_2)
    PRED_clause_2 clause_2 = new PRED_clause_2(tmp_1, new VariableTerm(engine), cut_2);

    // Example: with internal_predicates(foo,2) and two internal_clause facts for foo, the output
    // head becomes a two-element list of assertz terms and all three facts are retracted.
    return clause_2;
  }
}
