/*
 * Builds the four-element list [A4,A5,A6,A3] and calls member/2 with A1 as the element to match
 * against the entries.
 */
package com.googlecode.valnovik.compiler.pl2am;

import com.googlecode.valnovik.lang.ListTerm;
import com.googlecode.valnovik.lang.Operation;
import com.googlecode.valnovik.lang.Prolog;
import com.googlecode.valnovik.lang.Term;

final class PRED_$dummy_12_pl2am$002Epl_6_2 extends Operation
{
  // Second clause: member(A1, [A4,A5,A6,A3]).
  public Operation exec(Prolog engine)
  {
    Term a1 = engine.areg1;
    Term a2 = engine.areg2;
    Term a3 = engine.areg3;
    Term a4 = engine.areg4;
    Term a5 = engine.areg5;
    Term a6 = engine.areg6;
    Operation cont = engine.cont;

    // The list is built from the tail inward: A3 sits just before [], and A4 is consed last, so it
    // becomes the head. With A4 to A6 bound to a, b and c, and A3 to d, the list is [a,b,c,d].
    ListTerm r93 = new ListTerm(a3, PRED_$dummy_12_pl2am$002Epl_6.nilSymbol);
    ListTerm r92 = new ListTerm(a6, r93);
    ListTerm r91 = new ListTerm(a5, r92);
    ListTerm r90 = new ListTerm(a4, r91);
    // Element first, then the list, as member/2 takes them.
    Operation r83 = new PRED_pl2am_member_2(a1, r90, cont);
    return r83;
  }
}
