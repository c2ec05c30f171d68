/*
 * Runs the third clause of conj_to_list/2. It splits an s17(A,B) first argument and makes A the
 * head of the second argument's list. It then loops back through conj_to_list_2_top with B and the
 * list's tail. Unbound arguments are bound to the needed shape rather than rejected.
 */
package com.googlecode.valnovik.compiler.pl2am;

import com.googlecode.valnovik.lang.ListTerm;
import com.googlecode.valnovik.lang.Operation;
import com.googlecode.valnovik.lang.Prolog;
import com.googlecode.valnovik.lang.StructureTerm;
import com.googlecode.valnovik.lang.Term;
import com.googlecode.valnovik.lang.VariableTerm;

final class PRED_conj_to_list_2_3 extends Operation
{
  /* conj_to_list((A,B),[A|C]) :-
   *   !,
   *   conj_to_list(B,C).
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
      Term t0;
      Term t1;
      Term args[];
      x = a0.dereference();
      if (x.isStructure()) {
        if (!PRED_conj_to_list_2.s17.equals(((StructureTerm) x).functor())) return engine.fail();
        args = ((StructureTerm) x).args();
        y = args[0];
        t0 = args[1];
      } else if (x.isVariable()) {
        y = new VariableTerm(engine);
        t0 = new VariableTerm(engine);
        args = new Term[2];
        args[0] = y;
        args[1] = t0;
        ((VariableTerm) x).bind(new StructureTerm(PRED_conj_to_list_2.s17, args), engine.trail);
      } else {
        return engine.fail();
      }
      // Example: with s17(p,s17(q,r)) and an unbound second argument, that argument becomes [p|Z],
      // and the next round works on s17(q,r) and Z.
      x = a1.dereference();
      if (x.isList()) {
        args = new Term[2];
        args[0] = ((ListTerm) x).car();
        args[1] = ((ListTerm) x).cdr();
        t1 = args[0];
        z = args[1];
        if (!y.unify(t1, engine.trail)) return engine.fail();
      } else if (x.isVariable()) {
        z = new VariableTerm(engine);
        ((VariableTerm) x).bind(new ListTerm(y, z), engine.trail);
      } else {
        return engine.fail();
      }
      // The cut runs only after both head arguments matched. A symbol as second argument fails
      // earlier, which leaves the last clause available.
      engine.neckCut();
      engine.areg1 = t0;
      engine.areg2 = z;
      n = PRED_conj_to_list_2.conj_to_list_2_top;
      engine.cont = cont;
      return n;
    }
}
