/*
 * Tests whether its one argument has the form Name/Arity, with an atom name and an integer arity,
 * and continues with cont or fails. An unbound argument is first bound to '/'(N, A) with two new
 * variables, and then the same checks apply.
 */
package com.googlecode.valnovik.compiler.pl2am;

import com.googlecode.valnovik.lang.Operation;
import com.googlecode.valnovik.lang.Predicate;
import com.googlecode.valnovik.lang.Prolog;
import com.googlecode.valnovik.lang.StructureTerm;
import com.googlecode.valnovik.lang.SymbolTerm;
import com.googlecode.valnovik.lang.Term;
import com.googlecode.valnovik.lang.VariableTerm;

final
class PRED_predspec_expr_1 extends Predicate.P1
{
  static final SymbolTerm s1 = SymbolTerm.intern("/", 2);

  public PRED_predspec_expr_1(Term a1, Operation cont)
  {
    arg1 = a1;
    this.cont = cont;
  }

  public Operation exec(Prolog engine)
  {
    engine.setB0();
    Term a1 = arg1.dereference();
    Term name;
    Term number;

    if (a1.isStructure()) {
      // Comparing against the interned "/"/2 symbol checks both name and arity, so foo/3 passes
      // this test while foo-3 or '/'(a,b,c) fails.
      if (!s1.equals(((StructureTerm)a1).functor()))
	return engine.fail();
      Term[] args = ((StructureTerm)a1).args();
      name = args[0];
      number = args[1];
    } else if (a1.isVariable()) {
      name = new VariableTerm(engine);
      number = new VariableTerm(engine);
      Term[] args = {name, number};
      ((VariableTerm)a1).bind(new StructureTerm(s1, args), engine.trail);
    } else {
      return engine.fail();
    }
    // Dereferencing is needed because the arguments may be bound variables; for example, foo/N
    // with N unbound fails here.
    if (!name.dereference().isSymbol()) return engine.fail();
    if (!number.dereference().isInteger()) return engine.fail();
    return cont;
  }
}
