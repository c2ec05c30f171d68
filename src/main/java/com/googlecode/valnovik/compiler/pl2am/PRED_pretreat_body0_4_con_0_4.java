/*
 * Removes the choice point and runs clause 12, the last alternative, so nothing is retried
 * afterwards.
 */
package com.googlecode.valnovik.compiler.pl2am;

import com.googlecode.valnovik.lang.Operation;
import com.googlecode.valnovik.lang.Prolog;

final
class PRED_pretreat_body0_4_con_0_4
extends Operation
{
    public Operation exec(Prolog engine)
    {
	return engine.trust(PRED_pretreat_body0_4.pretreat_body0_4_12);
    }
}
