/*
 * Third clause, for any Head :- Body: after matching or building the :- term and committing, it
 * numbers the variables of the whole clause. It then writes the head, the neck text and a newline,
 * followed by the body indented by bodyIndent, and ends with a full stop and a newline.
 */
package com.googlecode.valnovik.builtin;

import com.googlecode.valnovik.lang.Operation;
import com.googlecode.valnovik.lang.Prolog;
import com.googlecode.valnovik.lang.StructureTerm;
import com.googlecode.valnovik.lang.Term;
import com.googlecode.valnovik.lang.VariableTerm;

final class PRED_$write_dynamic_clause_2_3 extends Operation {

    public Operation exec(Prolog engine) {
	Term a1 = engine.areg1;
	Term a2 = engine.areg2;
	Operation cont = engine.cont;

	Term t1 = a2.dereference();
	Term head;
	Term body;

	if (t1.isStructure()) {
	    if (!PRED_$write_dynamic_clause_2.neckFunctor.equals(((StructureTerm) t1).functor()))
		return engine.fail();

	    Term[] args = ((StructureTerm) t1).args();
	    head = args[0];
	    body = args[1];
	} else if (t1.isVariable()) {
	    head      = new VariableTerm(engine);
	    body      = new VariableTerm(engine);
	    Term[] args = {head, body};
	    ((VariableTerm) t1).bind(new StructureTerm(PRED_$write_dynamic_clause_2.neckFunctor, args),
					engine.trail);
	} else {
	    return engine.fail();
	}

	engine.neckCut();

	// A new :- term over the same head and body lets a single numbervars pass share its numbering
	// across both. This works whether t1 was matched or only just bound.
	Term[] args = {head, body};
	Term clauseTerm = new StructureTerm(PRED_$write_dynamic_clause_2.neckFunctor, args);
	Operation c;

	// Built in reverse, so the run order is numbervars, head, neck text, nl, body, full stop, nl.
	c = new PRED_nl_0(cont);
	c = new PRED_write_1(PRED_$write_dynamic_clause_2.dot, c);
	c = new PRED_$write_dynamic_body_2(body, PRED_$write_dynamic_clause_2.bodyIndent, c);
	c = new PRED_nl_0(c);
	c = new PRED_write_1(PRED_$write_dynamic_clause_2.neckText, c);
	c = new PRED_$write_dynamic_head_2(a1, head, c);
	// Numbering starts at zero, and the ending counter goes to an unused fresh variable.
	c = new PRED_numbervars_3(clauseTerm, PRED_$write_dynamic_clause_2.zeroInt, new VariableTerm(engine), c);

	return c;
    }
}
