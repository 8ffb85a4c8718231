// Stand-in for DataFixerUpper's RecordCodecBuilder: a record codec made of field codecs with getters and a constructor.
package com.mojang.serialization.codecs;

import com.mojang.datafixers.kinds.App;
import com.mojang.serialization.Codec;
import com.mojang.serialization.DataResult;
import com.mojang.serialization.DynamicOps;
import com.mojang.serialization.MapCodec;
import com.mojang.serialization.Products;

import java.util.List;
import java.util.Map;
import java.util.function.Function;

public final class RecordCodecBuilder<O, F> implements App<RecordCodecBuilder.Mu<O>, F> {
    private final Function<O, F> getter;
    private final MapCodec<F> codec;

    private RecordCodecBuilder(Function<O, F> getter, MapCodec<F> codec) {
        this.getter = getter;
        this.codec = codec;
    }

    public static <O, F> RecordCodecBuilder<O, F> of(Function<O, F> getter, MapCodec<F> codec) {
        return new RecordCodecBuilder<>(getter, codec);
    }

    public static <O> Codec<O> create(Function<Instance<O>, ? extends App<Mu<O>, O>> builder) {
        return ((RecordCodecBuilder<O, O>) builder.apply(new Instance<>())).codec.codec();
    }

    /** Joins field builders into one whose codec writes every field and reads them back through the constructor. */
    @SuppressWarnings("unchecked")
    public static <O, R> RecordCodecBuilder<O, R> combine(List<? extends App<?, ?>> apps, Function<Object[], R> constructor) {
        List<RecordCodecBuilder<Object, Object>> fields = apps.stream().map(a -> (RecordCodecBuilder<Object, Object>) a).toList();
        return new RecordCodecBuilder<>(o -> (R) o, new MapCodec<>() {
            @Override
            public <T> DataResult<R> decode(DynamicOps<T> ops, Map<String, T> input) {
                Object[] args = new Object[fields.size()];
                for (int i = 0; i < args.length; i++) {
                    DataResult<Object> field = fields.get(i).codec.decode(ops, input);
                    if (field.error().isPresent()) {
                        return DataResult.error(() -> field.error().get().message());
                    }
                    args[i] = field.result().orElse(null);
                }
                return DataResult.success(constructor.apply(args));
            }

            @Override
            public <T> DataResult<Map<String, T>> encode(R input, DynamicOps<T> ops, Map<String, T> out) {
                DataResult<Map<String, T>> result = DataResult.success(out);
                for (RecordCodecBuilder<Object, Object> field : fields) {
                    result = result.flatMap(map -> field.codec.encode(field.getter.apply(input), ops, map));
                }
                return result;
            }
        });
    }

    public static final class Mu<O> {
    }

    public static final class Instance<O> {
        /**
         * Only a one-field group exists here, so larger groups must be grown with and();
         * DataFixerUpper's Instance also offers group overloads taking many fields.
         */
        public <T1> Products.P1<Mu<O>, T1> group(App<Mu<O>, T1> t1) {
            return new Products.P1<>(t1);
        }
    }
}
