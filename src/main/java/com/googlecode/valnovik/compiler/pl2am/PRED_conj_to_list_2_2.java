/*
 * Runs the second clause of conj_to_list/2. When the first argument is s17(s17(A,B),C), it
 * rebuilds it as s17(A,s17(B,C)) and re-enters the predicate at conj_to_list_2_top, with the
 * second argument unchanged. An unbound argument, or an unbound inner part, is bound to a fresh
 * s17 structure instead of failing.
 */
package com.googlecode.valnovik.compiler.pl2am;

import com.googlecode.valnovik.lang.Operation;
import com.googlecode.valnovik.lang.Prolog;
import com.googlecode.valnovik.lang.StructureTerm;
import com.googlecode.valnovik.lang.Term;
import com.googlecode.valnovik.lang.VariableTerm;

final class PRED_conj_to_list_2_2 extends Operation
{
  /* conj_to_list(((A,B),C),D) :-
   *   !,
   *   conj_to_list((A,B,C),D).
   */
  @Override public Operation exec(Prolog engine)
    {
      Term a0 = engine.areg1;
      Term a1 = engine.areg2;
      Operation cont = engine.cont;
      Operation n;
      Term x;
      Term y;
      Term z;
      Term w;
      Term t2;
      Term args[];
      x = a0.dereference();
      if (x.isStructure()) {
        // A structure with another functor fails here, before the cut, so the engine can still try
        // clauses three and four.
        if (!PRED_conj_to_list_2.s17.equals(((StructureTerm) x).functor())) return engine.fail();
        args = ((StructureTerm) x).args();
        y = args[0];
        z = args[1];
      } else if (x.isVariable()) {
        y = new VariableTerm(engine);
        z = new VariableTerm(engine);
        args = new Term[2];
        args[0] = y;
        args[1] = z;
        ((VariableTerm) x).bind(new StructureTerm(PRED_conj_to_list_2.s17, args), engine.trail);
      } else {
        return engine.fail();
      }
      // From here x and y are reused: after this match, x holds A and y holds B, while z still
      // holds C.
      w = y.dereference();
      if (w.isStructure()) {
        if (!PRED_conj_to_list_2.s17.equals(((StructureTerm) w).functor())) return engine.fail();
        args = ((StructureTerm) w).args();
        x = args[0];
        y = args[1];
      } else if (w.isVariable()) {
        x = new VariableTerm(engine);
        y = new VariableTerm(engine);
        args = new Term[2];
        args[0] = x;
        args[1] = y;
        ((VariableTerm) w).bind(new StructureTerm(PRED_conj_to_list_2.s17, args), engine.trail);
      } else {
        return engine.fail();
      }
      // Corresponds to the clause's cut. It is reached only once both levels of s17 have matched.
      engine.neckCut();
      args = new Term[2];
      args[0] = y;
      args[1] = z;
      // Example: s17(s17(p,q),r) gives t2 = s17(q,r) and the new first argument s17(p,s17(q,r)).
      t2 = new StructureTerm(PRED_conj_to_list_2.s17, args);
      args = new Term[2];
      args[0] = x;
      args[1] = t2;
      engine.areg1 = new StructureTerm(PRED_conj_to_list_2.s17, args);
      engine.areg2 = a1;
      n = PRED_conj_to_list_2.conj_to_list_2_top;
      // Passes on the continuation saved on entry, so the recursive call finishes straight into
      // this call's caller.
      engine.cont = cont;
      return n;
    }
}
